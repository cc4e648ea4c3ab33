#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that Maven copied into
# OUT/aars, puts their classes into OUT/classes, edits the few library resource files that Debian's aapt v1
# rejects, runs aapt once over the app's and every AAR's res/ (R classes + resource apk), adds the assets and writes the
# test_config.properties that Robolectric reads.
# Usage: android-res.sh OUT framework-res.apk
set -euo pipefail
OUT=$1
FRAMEWORK=$2
BASE=$(cd "$(dirname "$0")/.." && pwd)
X=$OUT/aar
mkdir -p "$X" "$OUT/classes" "$OUT/generated-sources/r"

packages=(com.evraria.module_main com.evraria.module_splash com.evraria.module_user com.evraria.lib_base com.evraria.lib_user)
res_args=()
for aar in "$OUT"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$X/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$OUT/classes" && jar xf "$j")
    done
    rm -rf "$OUT/classes/META-INF/MANIFEST.MF"
    if [ -d "$dir/res" ]; then
      # aapt v1 wants ids declared as <item type="id">, android: attrs without a format, and @+id/ where an
      # id is first used in a layout.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -F "$OUT/resources.ap_" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$extra"

# aapt v1 refuses asset names that are not ASCII (音标.json, 挑战.json, ...): the assets join the apk through
# the JDK's jar tool instead, stored uncompressed as an Android build stores sounds (openFd needs that).
rm -rf "$OUT/assets-stage"; mkdir -p "$OUT/assets-stage"
cp -r "$BASE/src/main/assets" "$OUT/assets-stage/assets"
jar uM0f "$OUT/resources.ap_" -C "$OUT/assets-stage" assets

cfg=$OUT/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.peltetix.module_dazi
CFG
