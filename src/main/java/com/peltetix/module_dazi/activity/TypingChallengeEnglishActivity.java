/*
 * Runs an English typing challenge: it picks a random passage from the bundled challenge data,
 * wraps it into lines that fit the template TextView, and hands them to the adapter. Adapter
 * callbacks update the running counters for characters typed, correct characters and completed
 * lines, and those counters drive the accuracy and progress labels. Each timer tick turns elapsed
 * time and typed characters into a speed. When every line is done, the timer stops and a
 * non-cancelable dialog saves history and offers restart, a new passage or exit.
 */
package com.peltetix.module_dazi.activity;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.peltetix.module_dazi.R;
import com.peltetix.module_dazi.adapter.TypingEnglishAdapter;
import com.peltetix.module_dazi.data.ChallengeData;
import com.peltetix.module_dazi.data.JsonDataKt;
import com.peltetix.module_dazi.databinding.ActivityTypingChallengeEnglishBinding;
import com.peltetix.module_dazi.entity.HistoryEntity;
import com.peltetix.module_dazi.entity.TypingLine;
import com.peltetix.module_dazi.intface.OnTypingListener;
import com.peltetix.module_dazi.model.HistoryViewModel;
import com.peltetix.module_dazi.utils.AutoFitKeyBoardUtil;
import com.peltetix.module_dazi.utils.TextToSpeechUtil;
import com.peltetix.module_dazi.utils.TimerUtil;
import com.evraria.lib_base.model.BaseViewModelActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TypingChallengeEnglishActivity extends BaseViewModelActivity<ActivityTypingChallengeEnglishBinding, HistoryViewModel> {

    private TypingEnglishAdapter adapter;
    /**
     * Set on the first input change so the shared timer is started only once per attempt; restart
     * and next-passage clear it.
     */
    private boolean startTimer = false;
    private double elapsedMinutes = 0;
    private TimerUtil timerUtil;
    private List<TypingLine> listData;


    /**
     * Kept as doubles so the accuracy, progress and speed divisions are floating point.
     */
    private double totalStrNum = 0;// 总输入字符数量
    private double rightStrNum = 0;// 输入的正确字符数量


    private double progress = 0;//已经完成的进度条
    private double allProgress = 0;// 总进度条
    /**
     * Text spoken by the read button and shown in tvWordChar; the adapter's string callback
     * replaces it as typing moves on.
     */
    private String readStr = "";
    private int currentIndex = 0;
    private int step = 5;

    private TextToSpeechUtil textToSpeechUtil;


    @NonNull
    @Override
    protected HistoryViewModel createViewModel() {
        return new HistoryViewModel();
    }

    @NonNull
    @Override
    protected ActivityTypingChallengeEnglishBinding createViewBinding() {
        return ActivityTypingChallengeEnglishBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initView() {
        timerUtil = TimerUtil.getInstance();
        textToSpeechUtil = new TextToSpeechUtil(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        AutoFitKeyBoardUtil.getInstance().assistActivity(this);
        adapter = new TypingEnglishAdapter(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        adapter.attachToRecyclerView(binding.rv);

        List<ChallengeData> datas = JsonDataKt.getEnglishtiaozhanData().getData();
        Collections.shuffle(datas);
        ChallengeData challengeData = datas.get(0);

        // Deferred until the template view has been laid out, because setData measures its width
        // to decide where lines wrap.
        binding.tvTemplate.post(() -> {
            listData = setData(challengeData.getContent());
            allProgress = listData.size();
            adapter.setFullData(listData);
            // Starts with the first word of the first line, e.g. "The quick brown" gives "The".
            binding.tvWordChar.setText(readStr = listData.get(0).getOriginalText().split(" ")[0]);
        });

        binding.read.setOnClickListener(view -> textToSpeechUtil.speak(readStr));


        adapter.setOnTypingListener(new OnTypingListener() {
            @Override
            public void onInputChanged() {
            }

            @Override
            public void onThisPageCompleted() {
                scrollToTop();
            }

            @Override
            public void onAllPagesCompleted() {
                LogUtils.json("全部完成2 ,完成调用1(就是调用完成1)");
            }

            @Override
            public void onAllLinesCompleted() {
                timerUtil.stop();
                // Counts the final line just as onLineCompleted does, so the label can reach 100.0
                // %.
                progress++;
                binding.tvProgress.setText((String.format("%.1f", (progress / allProgress) * 100)) + " %");
                showDialog();
            }

            @Override
            public void onLineCompleted() {
                progress++;
                // Example: 3 of 8 lines done gives 3 / 8 * 100 = "37.5 %".
                binding.tvProgress.setText((String.format("%.1f", (progress / allProgress) * 100)) + " %");
            }

            @Override
            public void showPinYinStr(String str) {

            }

            @Override
            public void onInTheInputChanged(int rightDelta, int inputDelta) {
                if (!startTimer) {// 尚未开始计时则启动
                    timerUtil.start();
                }
                startTimer = true;
                totalStrNum += inputDelta;
                rightStrNum += rightDelta;

                // Before any input this is 0/0 = NaN, which the totalStrNum check below catches.
                // Any nonzero correct count shows at least 0.1 %: 1 correct of 2000 gives 0.0005,
                // which is raised to 0.001 and shown as "0.1 %".
                double ratio = rightStrNum / totalStrNum;
                if (ratio < 0.001 && rightStrNum > 0) {
                    ratio = 0.001;
                }

                if (totalStrNum == 0) {
                    binding.tvRight.setText("0 %");
                    return;
                }
                String format = (String.format("%.1f", ratio * 100)) + " %";
                binding.tvRight.setText(format);
            }
        });

        adapter.setOnStrCallback(s -> {
            readStr = s;
            binding.tvWordChar.setText(readStr);
        });

        timerUtil.setListener(time -> {
            binding.tvTiming.setText(time);
            // Speed is characters per minute, e.g. 150 characters after 0.5 minutes gives 300.
            double minutes = TypingChallengeActivity.timeStringToMinutes(time);
            elapsedMinutes = minutes;

            int speed = (int) (totalStrNum / minutes);
            // With zero minutes the double division yields Infinity, which would cast to
            // Integer.MAX_VALUE, so the label shows 0 instead.
            if (minutes == 0 && totalStrNum > 0) {
                binding.tvSpeed.setText("0 字/分");
                return;
            }

            // A speed that truncates to 0 is shown as 1.
            if (speed == 0) {
                binding.tvSpeed.setText("1" + " 字/分");
                return;
            }

            String format = String.format("%d", speed) + " 字/分";
            binding.tvSpeed.setText(format);
        });

    }

    /**
     * Wraps the passage into TypingLine entries whose width is 90% of the template's content width
     * (1000 px of content gives 900). Only the first entry gets true as the last constructor
     * argument. The loop stops after 101 lines, even if text remains.
     */
    private List<TypingLine> setData(String str) {
        List<TypingLine> list = new ArrayList<>();
        int index = 0;
        TextView textView = binding.tvTemplate;
        TextPaint paint = textView.getPaint();
        int maxWidth = (int) ((textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight()) * 0.90);

        String source = str.trim();
        while (!source.isEmpty()) {
            int breakPos = findBreakPosition(source, paint, maxWidth);
            String sub = source.substring(0, breakPos).trim();
            list.add(new TypingLine(index, sub, "", index == 0));
            source = source.substring(breakPos).trim();
            index++;
            if (index > 100) {
                break;
            }
        }

        return list;
    }

    /**
     * breakText counts how many leading characters fit within maxWidth. If the text doesn't all
     * fit and that prefix has a space past position 0, the break moves back to the last such space
     * so words stay whole. Example: if 13 characters of "hello world foo" fit, the prefix "hello
     * world f" breaks at index 11, giving "hello world" and leaving "foo". If the whole text fits,
     * its full length is returned.
     */
    private int findBreakPosition(String text, Paint paint, int maxWidth) {
        // 获取能容纳的最大字符数
        int count = paint.breakText(text, true, maxWidth, null);
        int lastSpace = text.substring(0, count).lastIndexOf(' ');

        // 如果找到空格且还有剩余文本，则在空格处分割
        if (lastSpace > 0 && count < text.length()) {
            return lastSpace;
        }
        return count;
    }


    /**
     * The timer and speech engine are stopped here so they don't keep running after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        AutoFitKeyBoardUtil.getInstance().onDestroy();
        timerUtil.stop();
        textToSpeechUtil.shutdown();
    }

    public void scrollToTop() {
        binding.nsv.scrollTo(0, 0);
    }


    /**
     * setCancelable(false) forces the user to pick one of the three buttons. The history entry is
     * written when the dialog view binds.
     */
    private void showDialog() {
        MessageDialog messageDialog = MessageDialog.show("完成挑战！", null, null, null);
        messageDialog.setCustomView(new OnBindView<MessageDialog>(R.layout.dialog_ok_challenge) {
                    @Override
                    public void onBind(MessageDialog dialog, View v) {
                        TextView tvRight = v.findViewById(R.id.tv_right);
                        TextView tvSpeed = v.findViewById(R.id.tv_speed);
                        TextView tvReboot = v.findViewById(R.id.tv_reboot);
                        TextView tvNext = v.findViewById(R.id.tv_next);
                        TextView tvExit = v.findViewById(R.id.tv_exit);

                        addHistory();

                        if (totalStrNum == 0) {
                            tvRight.setText("准确率：0 %");
                        } else {
                            // Accuracy is recomputed without the 0.1 % floor used by the live
                            // label.
                            tvRight.setText("准确率：" + (String.format("%.1f", (rightStrNum / totalStrNum) * 100)) + " %");
                        }

                        tvSpeed.setText(binding.tvSpeed.getText());
                        tvReboot.setOnClickListener(view -> {
                            startTimer = false;
                            reboot();
                            // reboot zeroes allProgress, so it is restored to the line count here;
                            // otherwise the progress division would be by zero.
                            allProgress = listData.size();
                            // Replays the same passage. The timer restarts on the next keystroke
                            // because startTimer was cleared.
                            adapter.setFullData(listData);
                            dialog.dismiss();
                        });

                        tvNext.setOnClickListener(view -> {
                            setNewData();
                            dialog.dismiss();
                        });

                        tvExit.setOnClickListener(view -> {
                            dialog.dismiss();
                            finish();
                        });


                    }
                }
        ).setCancelable(false);


    }

    /**
     * Stops timing, resets counters, then splits a freshly shuffled passage using the template's
     * current laid-out width.
     */
    private void setNewData() {
        timerUtil.stop();
        reboot();
        startTimer = false;


        List<ChallengeData> datas = JsonDataKt.getEnglishtiaozhanData().getData();
        Collections.shuffle(datas);
        listData = setData(datas.get(0).getContent());
        allProgress = listData.size();
        readStr = listData.get(0).getOriginalText().split(" ")[0];
        binding.tvWordChar.setText(readStr);

        // Cleared so recycled row views from the previous passage aren't rebound to the new lines.
        binding.rv.getRecycledViewPool().clear();
        adapter.setFullData(listData);
    }

    /**
     * Zeroes counters and labels but leaves allProgress at 0 and the timer label untouched, so
     * callers must set allProgress again afterwards.
     */
    private void reboot() {
        totalStrNum = 0;// 总输入字符数量
        rightStrNum = 0;// 输入的正确字符数量

        progress = 0;//已经完成的进度条
        allProgress = 0;// 总进度条

        binding.tvProgress.setText("0.0 %");// 完成度
        binding.tvRight.setText("0.0 %");// 准确率
        binding.tvSpeed.setText("0 字/分");
    }


    private void addHistory() {
        // With no input this is 0/0 = NaN, and NaN >= 60 is false, so it returns early.
        double accuracy = rightStrNum / totalStrNum * 100;
        // 无输入时 accuracy 为 NaN，同样不记录
        if (!(accuracy >= 60)) {
            return;
        }
        // Stores the label texts as they are displayed, so the accuracy saved is the live label's
        // value, which includes its 0.1 % floor.
        HistoryEntity entity = new HistoryEntity(binding.tvTiming.getText().toString(), "英语挑战", binding.tvSpeed.getText().toString(), binding.tvRight.getText().toString(), new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis()), 0);
        model.insertHistory(entity);
    }


}
