/*
 * Runs the English version of the typing-practice screen. It uses the same width-based line
 * splitting, accuracy counting and timer-driven speed, with TypingEnglishAdapter doing the typing.
 * The shown and spoken item is a word that the adapter reports through its string callback, in
 * place of a character with pinyin. The completion dialog offers exit, a reload of the same lines,
 * or a new passage picked at random from the English challenge data. The reload and the new
 * passage both clear the counters through reboot, and listData holds the loaded lines so a reload
 * can reuse them.
 */
package com.peltetix.module_dazi.activity;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.peltetix.module_dazi.R;
import com.peltetix.module_dazi.adapter.TypingEnglishAdapter;
import com.peltetix.module_dazi.data.ChallengeData;
import com.peltetix.module_dazi.data.JsonDataKt;
import com.peltetix.module_dazi.databinding.ActivityGeneralPracticeEnglishBinding;
import com.peltetix.module_dazi.entity.TypingLine;
import com.peltetix.module_dazi.intface.OnTypingListener;
import com.peltetix.module_dazi.utils.AutoFitKeyBoardUtil;
import com.peltetix.module_dazi.utils.TextToSpeechUtil;
import com.peltetix.module_dazi.utils.TimerUtil;
import com.evraria.lib_base.model.BaseViewModel;
import com.evraria.lib_base.model.BaseViewModelActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeneralPracticeEnglishActivity extends BaseViewModelActivity<ActivityGeneralPracticeEnglishBinding
        , BaseViewModel> {
    private TypingEnglishAdapter adapter;
    private boolean startTimer = false;
    private double totalStrNum = 0;
    private double rightStrNum = 0;

    private TimerUtil timerUtil;
    private double elapsedMinutes = 0;
    private double progress = 0; //行进度
    private double allProgress = 0;//全部行数

    private String readStr = "";
    private int currentIndex = 0;
    private int step = 5;
    private TextToSpeechUtil textToSpeechUtil;
    /**
     * The lines currently loaded. setNewData replaces them, and the restart button reuses them.
     */
    private List<TypingLine> listData;

    @Override
    protected BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected ActivityGeneralPracticeEnglishBinding createViewBinding() {
        return ActivityGeneralPracticeEnglishBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        String data = getString("DATA");
        // With missing or blank text the activity closes before the timer and speech helper exist;
        // onDestroy checks timerUtil for this case.
        if (data==null || data.trim().isEmpty()){
            finish();
            return;
        }
        timerUtil = TimerUtil.getInstance();
        textToSpeechUtil = new TextToSpeechUtil(this);
        //全透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        AutoFitKeyBoardUtil.getInstance().assistActivity(this);

        adapter = new TypingEnglishAdapter(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        adapter.attachToRecyclerView(binding.rv);

        // Posted so splitting runs after layout, when tvTemplate has a measured width.
        binding.tvTemplate.post(() -> {
            List<TypingLine> lineList = setData(data.replaceAll("(?m)^\\s+|\\n", ""));
            listData = lineList;
            // setData here does not set allProgress, so it is assigned from the line count at each
            // load.
            allProgress = lineList.size();
            adapter.setFullData(lineList);
            // The first word of the first line is shown and spoken before any input.
            binding.tvWordChar.setText(readStr = lineList.get(0).getOriginalText().split(" ")[0]);
        });

        binding.read.setOnClickListener(view->{
            textToSpeechUtil.speak(readStr);
        });

        adapter.setOnTypingListener(new OnTypingListener() {
            @Override
            public void onInputChanged() {

            }

            @Override
            public void onInTheInputChanged(int rightDelta, int inputDelta) {
                // The first input starts the timer; the restart and new-passage paths clear
                // startTimer so the timer starts again on the next input.
                if (!startTimer) {
                    timerUtil.start();
                }
                startTimer = true;
                totalStrNum += inputDelta;
                rightStrNum += rightDelta;
                double percentage = rightStrNum / totalStrNum;
                // Raises a tiny nonzero ratio so the label shows at least "0.1 %" once anything is
                // right; 1 right of 1500 gives about 0.00067 and is shown as 0.1 %.
                if (percentage < 0.001 && rightStrNum > 0) {
                    percentage = 0.001;
                }
                // 0/0 is NaN in double, so the label is set directly while no input has been
                // counted.
                if (totalStrNum == 0) {
                    binding.tvRight.setText("0 %");
                    return;
                }
                String strPercentage = String.format("%.1f", percentage * 100) + " %";
                binding.tvRight.setText(strPercentage);
            }

            @Override
            public void onThisPageCompleted() {
                scrollToTop();
            }

            @Override
            public void onLineCompleted() {
                // With 5 lines, the second completion shows "40.0 %".
                progress++;
                binding.tvProgress.setText(String.format("%.1f", (progress / allProgress) * 100) + " %");
            }

            @Override
            public void onAllLinesCompleted() {
                timerUtil.stop();
                // The last line is counted here too, so it is included in the percentage shown
                // before the dialog.
                progress++;
                binding.tvProgress.setText(String.format("%.1f", (progress / allProgress) * 100) + " %");
                showDialog();
            }

            @Override
            public void onAllPagesCompleted() {
                LogUtils.json("全部完成2 ,完成调用1(就是调用完成1)");

            }

            @Override
            public void showPinYinStr(String str) {

            }
        });

        // readStr follows the word the adapter reports, so the read button speaks what is shown.
        adapter.setOnStrCallback(s -> {
            readStr = s;
            binding.tvWordChar.setText(readStr);
        });

        // Speed is typed characters divided by the tick's minutes, truncated; 120 characters at
        // 2.0 minutes gives 60 字/分.
        timerUtil.setListener(time -> {
            binding.tvTiming.setText(time);
            elapsedMinutes = TypingChallengeActivity.timeStringToMinutes(time);
            int speed = (int) (totalStrNum / elapsedMinutes);
            // Zero minutes with input would divide to Infinity, so 0 is shown instead.
            if (elapsedMinutes==0 && totalStrNum>0){
                binding.tvSpeed.setText("0 字/分");
                return;
            }
            // A speed that truncates to 0 is shown as 1 字/分.
            if (speed == 0) {
                binding.tvSpeed.setText("1 字/分");
                return;
            }
            String str = String.format("%d", speed) + " 字/分";
            binding.tvSpeed.setText(str);
        });
    }


    /**
     * 切割要输入的文章(按文本框的宽度算每行可以装几个字)
     */
    private List<TypingLine> setData(String strContent) {
        List<TypingLine> data = new ArrayList<>();

        // 获取TextView的实际绘制参数
        TextPaint textPaint = binding.tvTemplate.getPaint();
        int availableWidth = binding.tvTemplate.getWidth()
                - binding.tvTemplate.getPaddingLeft()
                - binding.tvTemplate.getPaddingRight();

        // Lines are fitted to 90 % of the usable width, leaving a margin.
        availableWidth = (int) (availableWidth * 0.9);

        int index = 0;
        String remainingText = strContent.trim();

        while (!remainingText.isEmpty()) {
            // 计算在宽度内能显示的最大字符数
            int charsCount = findBreakPosition(remainingText, textPaint, availableWidth);

            //设置行内容数据
            String lineContent = remainingText.substring(0, charsCount).trim();
            data.add(new TypingLine(index, lineContent, "", index == 0));
            // 移除已处理的文本，继续处理剩余内容
            remainingText = remainingText.substring(charsCount).trim();
            index++;
            // Caps the result at 101 lines; later text is dropped.
            if (index > 100){
                break;
            }
        }
        // Callers set allProgress from the size of this list.
        return data;
    }

    /**
     * 使用 Paint 的相关方法优化断行位置
     */
    private int findBreakPosition(String text, Paint textPaint, int maxWidth) {
        // 使用 breakText 方法更准确地计算断行位置
        int breakPos = textPaint.breakText(text, true, maxWidth, null);

        // 如果在词语中间断行，尝试在词语边界断行
        int spacePos = text.substring(0, breakPos).lastIndexOf(' ');
        // Moves the cut back to the last space in the fitting part when text remains, so an
        // English word is not split across lines; with "one two three" fitting 9 characters, the
        // cut falls at 7.
        if (spacePos > 0 && breakPos < text.length()) {
            return spacePos;
        }

        return breakPos;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AutoFitKeyBoardUtil.getInstance().onDestroy();
        // Both are set only when the screen was opened with text.
        if (timerUtil != null) {
            timerUtil.destroy();
            // Releases the speech engine together with the timer, since both exist only when text
            // was given.
            textToSpeechUtil.shutdown();
        }
    }

    public void scrollToTop() {
        // Called on page completion so the new page starts at the top.
        binding.nsv.scrollTo(0, 0);
    }

    private void showDialog() {
        //显示一个普通的信息框
        MessageDialog.show("完成挑战！", null, null, null)
                .setCustomView(new OnBindView<MessageDialog>(R.layout.dialog_ok_challenge) {
                    @Override
                    public void onBind(MessageDialog dialog, View v) {
                        TextView tv_right = v.findViewById(R.id.tv_right);
                        TextView tv_speed = v.findViewById(R.id.tv_speed);
                        TextView tv_reboot = v.findViewById(R.id.tv_reboot);
                        TextView tv_next = v.findViewById(R.id.tv_next);
                        // Avoids formatting 0/0 when nothing was typed.
                        if (totalStrNum == 0) {
                            tv_right.setText("准确率：0 %");
                        } else {
                            tv_right.setText("准确率：" + String.format("%.1f", (rightStrNum / totalStrNum) * 100) + " %");
                        }

                        TextView tv_exit = v.findViewById(R.id.tv_exit);
                        tv_speed.setText("速度：" + String.format("%d", elapsedMinutes == 0 ? 0 : (int) (totalStrNum / elapsedMinutes)) + " 字/分");
                        // Clearing startTimer makes the next input start the timer again. The
                        // counters and labels are reset and the same lines are then reloaded.
                        tv_reboot.setOnClickListener(view -> {
                            startTimer = false;
                            reboot();
                            // reboot sets allProgress to 0, so it must be restored from listData
                            // before the same lines are reloaded.
                            allProgress = listData.size();
                            adapter.setFullData(listData);
                            dialog.dismiss();
                        });
                        tv_next.setOnClickListener(view -> {
                            // Loads a different random passage and closes the dialog; setNewData
                            // also clears the counters and startTimer.
                            setNewData();
                            dialog.dismiss();
                        });
                        tv_exit.setOnClickListener(view1 -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                }).setCancelable(false);
    }

    private void setNewData(){
        // The timer is stopped before the counters are cleared, so the new passage starts from
        // zero time on its first input.
        timerUtil.stop();
        reboot();
        startTimer = false;
        List<ChallengeData> allList = JsonDataKt.getEnglishtiaozhanData().getData();
        // The whole list is shuffled in place and its first entry is used, which picks one passage
        // at random.
        Collections.shuffle(allList);
        listData = setData(allList.get(0).getContent());
        allProgress = listData.size();
        // Shows the first word of the new first line before any input, as initView does on first
        // load.
        readStr = listData.get(0).getOriginalText().split(" ")[0];
        binding.tvWordChar.setText(readStr);
        // Discards cached row views so rows for the new passage are built fresh.
        binding.rv.getRecycledViewPool().clear();
        adapter.setFullData(listData);
    }

    private void reboot() {
        // Clears the counters and labels; allProgress becomes 0, so each caller must assign it
        // again from the new line list.
        totalStrNum = 0;
        rightStrNum = 0;
        progress = 0;
        allProgress = 0;
        binding.tvProgress.setText("0.0 %");
        binding.tvRight.setText("0.0 %");
        binding.tvSpeed.setText("0 字/分");
    }

}
