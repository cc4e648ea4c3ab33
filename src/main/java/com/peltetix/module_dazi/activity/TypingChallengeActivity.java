/*
 * Runs a timed typing challenge over a randomly chosen text from the challenge data, shown as
 * lines in a RecyclerView driven by TypingAdapter. The text is split into lines that fit the
 * measured width of tvTemplate, and the adapter reports keystrokes, finished lines and the current
 * character back through OnTypingListener. Those callbacks and the shared timer's ticks update the
 * accuracy, progress, speed and character/pinyin labels from counters that live in fields. When
 * the last line is done the timer stops and a dialog offers restart, next text or exit, saving a
 * history record when accuracy reaches 60%. reboot clears the counters, and every caller must set
 * allProgress again afterwards.
 */
package com.peltetix.module_dazi.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.peltetix.module_dazi.R;
import com.peltetix.module_dazi.adapter.TypingAdapter;
import com.peltetix.module_dazi.data.ChallengeData;
import com.peltetix.module_dazi.data.JsonDataKt;
import com.peltetix.module_dazi.databinding.ActivityTypingChallengeBinding;
import com.peltetix.module_dazi.entity.HistoryEntity;
import com.peltetix.module_dazi.entity.TypingLine;
import com.peltetix.module_dazi.intface.OnTypingListener;
import com.peltetix.module_dazi.model.HistoryViewModel;
import com.peltetix.module_dazi.utils.AutoFitKeyBoardUtil;
import com.peltetix.module_dazi.utils.TextToSpeechUtil;
import com.peltetix.module_dazi.utils.TimerUtil;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.evraria.lib_base.model.BaseViewModelActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TypingChallengeActivity extends BaseViewModelActivity<ActivityTypingChallengeBinding, HistoryViewModel> {
    private TypingAdapter adapter;
    private TextToSpeechUtil textToSpeechUtil;
    private List<TypingLine> listData;

    /**
     * Set by the first keystroke so later keystrokes don't restart the timer; onResume also checks
     * it before restarting a paused timer.
     */
    private boolean startTimer = false;
    private TimerUtil timerUtil;
    /**
     * Copied from each timer tick; holds the latest elapsed time in minutes.
     */
    private double elapsedMinutes = 0;
    /**
     * The counters are doubles so the accuracy and speed divisions keep their fractions instead of
     * truncating.
     */
    private double totalStrNum = 0;// 总共输入了多少个字
    private double rightStrNum = 0;// 输入正确了多少个字
    /**
     * progress and allProgress count lines, not characters, and their ratio drives the progress
     * label.
     */
    private double progress = 0;// 当前进程条
    private double allProgress = 0;// 最长进程条
    /**
     * Character spoken by the read button: the first character of the text at start, then whatever
     * showPinYinStr last received.
     */
    private String readStr = "";
    @Override
    protected HistoryViewModel createViewModel() {
        return new HistoryViewModel();
    }

    @Override
    protected ActivityTypingChallengeBinding createViewBinding() {
        return ActivityTypingChallengeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        textToSpeechUtil = new TextToSpeechUtil(this);
        adapter = new TypingAdapter(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        AutoFitKeyBoardUtil.getInstance().assistActivity(this);

        // Shuffling reorders the returned list in place, so index 0 is a random text.
        List<ChallengeData> data = JsonDataKt.getTiaozhanData().getData();
        Collections.shuffle(data);
        ChallengeData textData = data.get(0);
        // Deferred with post so that setData reads the measured width of tvTemplate rather than
        // its width before layout.
        binding.tvTemplate.post(() -> {
            listData = setData(textData.getContent());
            allProgress = listData.size();

            try {
                readStr = "" + listData.get(0).getOriginalText().charAt(0);
                String pinyin = PinyinHelper.convertToPinyinString("" + listData.get(0).getOriginalText().charAt(0), " ");
                binding.tvChineseChar.setText(readStr);
                binding.tvChinesePinyin.setText(pinyin);
            } catch (PinyinException e) {
                e.printStackTrace();
            }

            // Drops cached row views before the adapter gets the new line list.
            binding.rv.getRecycledViewPool().clear();
            adapter.setFullData(listData);
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        adapter.attachToRecyclerView(binding.rv);
        binding.read.setOnClickListener(v -> {
            textToSpeechUtil.speak(readStr);
        });

        timerUtil = TimerUtil.getInstance();

        adapter.setOnTypingListener(new OnTypingListener() {
            /**
             * 当前页最后一行最后一个字符输入正确，由适配器内部自己判断，通知外部调用
             */
            @Override
            public void onThisPageCompleted() {
                scrollToTop();
            }

            /**
             * 当全部页的内容（即包括所有行）的内容输入完成，由适配器内部自己判断，通知外部调用
             */
            @Override
            public void onAllPagesCompleted() {
                LogUtils.json("全部完成2 ,完成调用1(就是调用完成1)");
            }

            @Override
            public void onInputChanged() {

            }

            @Override
            public void onAllLinesCompleted() {
                // Stopping the timer first freezes the time and speed labels that the dialog and
                // history record then read.
                timerUtil.stop();
                // Counts the final line before the dialog opens, so with 4 lines the label reaches
                // 100.0 %.
                progress++;
                binding.tvProgress.setText(String.format("%.1f", (progress / allProgress) * 100) + " %");
                showDialog();
            }
/**
 * 每完成一行调用的方法，执行几次就表示输入完成了几行了
 */
            @Override
            public void onLineCompleted() {
                // Each call adds one line; after 3 of 4 lines the label reads 75.0 %.
                progress++;
                binding.tvProgress.setText(String.format("%.1f", (progress / allProgress) * 100) + " %");
            }


            @SuppressLint("DefaultLocale")
            @Override
            public void onInTheInputChanged(int rightDelta, int inputDelta) {
                // 每一次字符输入的时候
                if (!startTimer) timerUtil.start();
                startTimer = true;

                // Deltas accumulate across the whole text; for example 10 keystrokes with 9
                // correct gives 90.0 %.
                totalStrNum += inputDelta;
                rightStrNum += rightDelta;

                double ratio = rightStrNum / totalStrNum;
                // 让非0活动容易看
                if (ratio < 0.001 && rightStrNum > 0) ratio = 0.001;

                if (totalStrNum == 0) {
                    binding.tvRight.setText("0 %");// 防除0异常
                    return;
                } else {
                    String rightRatio = String.format("%.1f", ratio * 100) + " %";
                    binding.tvRight.setText(rightRatio);
                }
            }


            @Override
            public void showPinYinStr(@NonNull String character) {
                // Updating readStr here makes the read button speak the character now being typed.
                binding.tvChineseChar.setText(character);
                readStr = character;
                try {
                    String pinyin = PinyinHelper.convertToPinyinString(character, " ");
                    binding.tvChinesePinyin.setText(pinyin);
                } catch (PinyinException e) {
                    e.printStackTrace();
                }
            }


        });

        timerUtil.setListener(time -> {
            binding.tvTiming.setText(time);// 当前时分秒
            // This is minutes: "00:01:30" gives 1.5. Throws
            // IllegalArgumentException unless the text is exactly two digits, colon, two digits,
            // colon, two digits.
            double minutes = TypingChallengeActivity.timeStringToMinutes(time);// 格式转分钟
            elapsedMinutes = minutes;

            // The cast truncates; 90 characters after 1.5 minutes gives 60.
            int speed = (int) (totalStrNum / minutes);
            // Before the first full second has elapsed, minutes is 0, so a fixed 0 is shown
            // instead of the division result.
            if (minutes == 0 && totalStrNum > 0) {
                binding.tvSpeed.setText("0 字/分");
                return;
            }
            // A truncated speed of 0 is shown as 1.
            if (speed == 0) {
                binding.tvSpeed.setText("1 字/分");
            } else {
                String str = String.format("%d", speed) + " 字/分";
                binding.tvSpeed.setText(str);
            }
        });
    }

    /**
     * 根据 tvTemplate 的可用宽度和画笔，把文本拆分成若干行数据
     */
    private List<TypingLine> setData(@NonNull String content) {
        List<TypingLine> rows = new ArrayList<>();

        TextView textView = binding.tvTemplate;
        // 获取TextView的宽度和字体大小
        TextPaint textPaint = textView.getPaint();
        // Usable width inside the left and right padding; with width 1000 and padding 20 on each
        // side this is 960, then 864 after the 90% cut.
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // 一行最大的可用宽度
        // 上下左右不要站满，小于1才是一行可用最大宽度
        width = (int) (width * 0.9);
// 90%

        // 预处理文本：去掉首尾空白
        String cleanText = content.trim();

        int rowIndex = 0;

        // Each pass measures how much of the remaining text fits, cuts that as one row and trims
        // the rest.
        while (!cleanText.isEmpty()) {
            // 动态测量实际能容纳的文本长度
            int breakPoint = findBreakPosition(cleanText, textPaint, width);
            // 提取当前行
            String currentRowText = cleanText.substring(0, breakPoint).trim();
            // rowIndex++ yields the old value before the comparison runs, so the first row gets
            // index 0 and the flag true, and every later row false.
            rows.add(new TypingLine(rowIndex++, currentRowText, "", rowIndex == 1));

            // 剩余文本继续处理
            cleanText = cleanText.substring(breakPoint).trim();
            // Stops after 101 rows, and also ends the loop if a break position of 0 would leave
            // the text unchanged.
            if (rowIndex > 100) {
                break;
            } // 防无限循环
        }
        return rows;
    }

    /**
     * 计算当前行的断开位置（基于实际宽度和字体）*
     */
    private int findBreakPosition(String text, Paint paint, int maxWidth) {
        // 使用Android API测量一行能容纳的字符数
        int bestBreak = paint.breakText(text, true, maxWidth, null);

        // 处理断词问题（避免在单词中间截断）
        int lastSpace = text.substring(0, bestBreak).lastIndexOf(' ');
        // For "hello world again" where 13 characters fit, the last space is at 11, so the row is
        // "hello world"; text without spaces, or text that fits entirely, breaks at the measured
        // count.
        if (lastSpace > 0 && bestBreak < text.length()) {
            return lastSpace; // 不包含空格，下一行会trim掉首部的空格
        }
        return bestBreak;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AutoFitKeyBoardUtil.getInstance().onDestroy();
        // Stops the shared timer so it doesn't keep ticking into this activity's views after it is
        // gone.
        timerUtil.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses rather than stops so onResume can continue the same count.
        timerUtil.pause();
    }

    public void scrollToTop() {
        binding.nsv.scrollTo(0, 0);
    }

    private void showDialog() {

        // Not cancelable, so only the three buttons close it.
        MessageDialog.show("完成挑战！", null, null, null).setCustomView(new OnBindView<MessageDialog>(R.layout.dialog_ok_challenge) {
            @Override
            public void onBind(MessageDialog dialog, View v) {
                TextView tvRight = v.findViewById(R.id.tv_right);
                TextView tvSpeed = v.findViewById(R.id.tv_speed);
                TextView tvReboot = v.findViewById(R.id.tv_reboot);
                TextView tvExit = v.findViewById(R.id.tv_exit);
                TextView tvNext = v.findViewById(R.id.tv_next);
                // Runs when the dialog view is bound, before any button can call reboot, so it
                // still reads the final time, speed and accuracy labels.
                addHistory();// 提交跟新记录
                if (totalStrNum == 0) {
                    tvRight.setText("准确率：0 %");// 防除0异常
                } else {
                    tvRight.setText("准确率：" + String.format("%.1f", (rightStrNum / totalStrNum) * 100) + " %");
                }
                // Copies the final speed already shown on the main screen.
                tvSpeed.setText(binding.tvSpeed.getText());

                tvReboot.setOnClickListener(v1 -> {
                    // 就只是重置数据，打字输入框重头开始
                    startTimer = false;
                    // Restarts the same lines; allProgress is set again after reboot because
                    // reboot zeroes it.
                    adapter.setFullData(listData);
                    reboot();
                    allProgress = listData.size();
                    dialog.dismiss();
                });

                tvNext.setOnClickListener(v1 -> {
                    startTimer = false;
                    // A fresh shuffle can land on the same text again.
                    List<ChallengeData> data = JsonDataKt.getTiaozhanData().getData();
                    Collections.shuffle(data);
                    ChallengeData textData = data.get(0);
                    // tvTemplate is already laid out by now, so setData can run directly without
                    // post.
                    listData = setData(textData.getContent());
                    setNewData();
                    dialog.dismiss();
                });

                tvExit.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    finish();
                });
            }
        }).setCancelable(false);
    }

    private void addHistory() {
        // 要大于60%才能记录
        if ((rightStrNum / totalStrNum) * 100 >= 60) {
            // Stores the time, speed and accuracy label texts, a fixed challenge label, a
            // timestamp formatted to the second, and 0.
            model.insertHistory(new HistoryEntity(binding.tvTiming.getText().toString(), "汉字挑战", binding.tvSpeed.getText().toString(), binding.tvRight.getText().toString(), new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis()), 0));
        }
    }

    private void setNewData() {
        // Stops the timer so the next first keystroke starts a fresh count.
        timerUtil.stop();
        reboot();
        allProgress = listData.size();

        try {
            readStr = "" + listData.get(0).getOriginalText().charAt(0);
            String pinyin = PinyinHelper.convertToPinyinString("" + listData.get(0).getOriginalText().charAt(0), " ");
            binding.tvChineseChar.setText(readStr);
            binding.tvChinesePinyin.setText(pinyin);
        } catch (PinyinException e) {
            e.printStackTrace();
        }


        binding.rv.getRecycledViewPool().clear();
        adapter.setFullData(listData);
    }

    private void reboot() {
        totalStrNum = 0;// 总共输入了多少个字
        rightStrNum = 0;// 输入正确了多少个字
        progress = 0;// 当前进程条
        // Zeroed here, so each caller must set allProgress from listData afterwards or the
        // progress ratio divides by zero.
        allProgress = 0;// 最长进程条
        binding.tvProgress.setText(0.0 + " %");
        binding.tvRight.setText(0.0 + " %");
        binding.tvSpeed.setText(0 + " 字/分");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A timer paused mid-challenge goes on from where it stopped.
        if (startTimer && progress < allProgress) timerUtil.start();
    }

    public static double timeStringToMinutes(String timeStr) {
        // Each field must be exactly two digits, so hours above 99 or a value like "1:02:30" are
        // rejected.
        if (timeStr == null || !timeStr.matches("^\\d{2}:\\d{2}:\\d{2}$")) {
            throw new IllegalArgumentException("时间格式必须为 HH:mm:ss");
        }

        String[] parts = timeStr.split(":");
        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);
        int seconds = Integer.parseInt(parts[2]);

        // 转换为总秒数，然后除以60得到分钟（包含小数）
        double totalSeconds = hours * 3600 + minutes * 60 + seconds;
        return totalSeconds / 60.0;
    }
}
