/*
 * Runs a typing-practice screen for the text passed in as "DATA". The text is cut into lines that
 * fit the width of tvTemplate and handed to TypingAdapter, which reports typing back through
 * OnTypingListener. Those callbacks add up correct and total characters for the accuracy label.
 * The first input starts the shared TimerUtil, and each tick's time string becomes minutes for the
 * characters-per-minute label. The current character and its pinyin are shown and can be spoken.
 * When the last line is finished, the timer stops and a dialog reports accuracy and speed.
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
import com.peltetix.module_dazi.adapter.TypingAdapter;
import com.peltetix.module_dazi.databinding.ActivityGeneralPracticeBinding;
import com.peltetix.module_dazi.entity.TypingLine;
import com.peltetix.module_dazi.intface.OnTypingListener;
import com.peltetix.module_dazi.utils.AutoFitKeyBoardUtil;
import com.peltetix.module_dazi.utils.TextToSpeechUtil;
import com.peltetix.module_dazi.utils.TimerUtil;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.evraria.lib_base.model.BaseViewModel;
import com.evraria.lib_base.model.BaseViewModelActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.ArrayList;
import java.util.List;

public class GeneralPracticeActivity extends BaseViewModelActivity<ActivityGeneralPracticeBinding, BaseViewModel> {
    private TypingAdapter adapter;

    /**
     * Minutes from the most recent timer tick. It stays 0 until the first tick and feeds both the
     * live speed label and the dialog.
     */
    private double elapsedMinutes = 0;
    /**
     * Set by the first input so the timer is started once; onResume also reads it to decide
     * whether to start the timer again.
     */
    private boolean startTimer = false;

    /**
     * Running sums of the deltas reported by the adapter, kept as double so the accuracy ratio and
     * the per-minute division are done in floating point.
     */
    private double totalStrNum = 0;
    private double rightStrNum = 0;


    private TimerUtil timerUtil;
    private double progress = 0; //行进度
    private double allProgress = 0;//全部行数

    /**
     * The character the read button speaks. It starts as the first character of the text and is
     * then replaced on each showPinYinStr call.
     */
    private String readStr = "";//语音合成读的字

    private TextToSpeechUtil textToSpeechUtil;

    @Override
    protected BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected ActivityGeneralPracticeBinding createViewBinding() {
        return ActivityGeneralPracticeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // With missing or whitespace-only text the activity closes before the speech helper,
        // adapter or timer is created.
        String data = getString("DATA");
        if (data==null || data.trim().isEmpty()){
            finish();
            return;
        }
        textToSpeechUtil = new TextToSpeechUtil(this);

        //全透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        AutoFitKeyBoardUtil.getInstance().assistActivity(this);

        adapter = new TypingAdapter(this);
        // Splitting is posted so it runs after layout, when tvTemplate has a real width; before
        // layout getWidth returns 0.
        binding.tvTemplate.post(() -> {
            // The regex removes whitespace at the start of each line and every newline, so "ab\n
            // cd" becomes "abcd" before it is cut by width.
            List<TypingLine> lineList = setData(data.replaceAll("(?m)^\\s+|\\n", ""));
            try {
                // If pinyin conversion throws, neither label is set, but readStr keeps the first
                // character and the lines still reach the adapter after the catch.
                readStr = ""+ lineList.get(0).getOriginalText().charAt(0);
                String pinyin = PinyinHelper.convertToPinyinString(""+lineList.get(0).getOriginalText().charAt(0),
                        " ");
                binding.tvChineseChar.setText(readStr);
                binding.tvChinesePinyin.setText(pinyin);
            } catch (PinyinException e) {
                e.printStackTrace();
            }
            adapter.setFullData(lineList);
        });

        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        adapter.attachToRecyclerView(binding.rv);

        binding.read.setOnClickListener(view -> {
            textToSpeechUtil.speak(readStr);
        });
        timerUtil = TimerUtil.getInstance();

        adapter.setOnTypingListener(new OnTypingListener() {
            @Override
            public void onInputChanged() {

            }

            @Override
            public void onInTheInputChanged(int rightDelta, int inputDelta) {
                // Only the first input starts the timer; startTimer then stays true, which
                // onResume relies on.
                if (!startTimer) {
                    timerUtil.start();
                }
                startTimer = true;
                totalStrNum += inputDelta;
                rightStrNum += rightDelta;
                double percentage = rightStrNum / totalStrNum;
                // A tiny but nonzero ratio is raised to 0.001 so the label reads "0.1 %" rather
                // than "0.0 %"; for example, 1 right of 2000 gives 0.0005 and is shown as 0.1 %.
                if (percentage < 0.001 && rightStrNum > 0) {
                    percentage = 0.001;
                }
                // With no input counted the ratio is 0/0, which is NaN in double, so the label is
                // set to "0 %" instead of being formatted.
                if (totalStrNum==0){
                    binding.tvRight.setText("0 %");
                    return;
                }
                String strPercentage = String.format("%.1f", percentage * 100) + " %";
                binding.tvRight.setText(strPercentage);
            }

            /**
             * 一页完成
             */
            @Override
            public void onThisPageCompleted() {
                scrollToTop();
            }

            @Override
            public void onLineCompleted() {
                // Counts finished lines against the line count set in setData; with 8 lines, the
                // third completion shows "37.5 %".
                progress++;
                binding.tvProgress.setText(String.format("%.1f", (progress / allProgress) * 100) + " %");
            }

            @Override
            public void onAllLinesCompleted() {
                LogUtils.json("全部完成1");
                timerUtil.stop();
                // The final line is counted here as well, so it is included in the percentage
                // shown before the dialog opens.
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
                // readStr follows the character the adapter reports, so the read button speaks the
                // one currently on screen.
                binding.tvChineseChar.setText(str);
                //拼音
                readStr = str;
                try {
                    String pinyin = PinyinHelper.convertToPinyinString(str, " ");
                    binding.tvChinesePinyin.setText(pinyin);
                } catch (PinyinException e) {
                    e.printStackTrace();
                }
            }
        });

        // Speed is characters typed divided by the minutes parsed from the tick's time string,
        // truncated to an int; for example, 90 characters at 1.5 minutes gives 60 字/分.
        timerUtil.setListener(time -> {
            binding.tvTiming.setText(time);
            elapsedMinutes = TypingChallengeActivity.timeStringToMinutes(time);
            int speed = (int) (totalStrNum / elapsedMinutes);
            // Zero minutes with input would make the double division Infinity, so 0 is shown
            // instead.
            if (elapsedMinutes==0 && totalStrNum>0){
                binding.tvSpeed.setText("0 字/分");
                return;
            }
            // Any speed that truncates to 0, such as 0.5 per minute, is shown as 1 字/分.
            if (speed == 0) {
                binding.tvSpeed.setText("1 字/分");
                return;
            }
            String str = String.format("%d", speed) + " 字/分";
            binding.tvSpeed.setText(str);

        });
    }


    /**
     * The dialog cannot be cancelled, and its restart and next buttons are hidden, so exit is the
     * only way out of it.
     */
    private void showDialog(){
        //显示一个普通的信息框
        MessageDialog.show("完成挑战！", null, null, null)
                .setCustomView(new OnBindView<MessageDialog>(R.layout.dialog_ok_challenge) {
                    @Override
                    public void onBind(MessageDialog dialog, View v) {
                        TextView tv_right = v.findViewById(R.id.tv_right);
                        TextView tv_speed = v.findViewById(R.id.tv_speed);
                        TextView tv_reboot = v.findViewById(R.id.tv_reboot);
                        TextView tv_next = v.findViewById(R.id.tv_next);
                        tv_next.setVisibility(View.GONE);
                        tv_reboot.setVisibility(View.GONE);
                        // Guards the ratio so that no input shows 0 % instead of NaN.
                        if (totalStrNum == 0) {
                            tv_right.setText("准确率：0 %");
                        } else {
                            tv_right.setText("准确率：" + String.format("%.1f", (rightStrNum / totalStrNum) * 100) + " %");
                        }

                        TextView tv_exit = v.findViewById(R.id.tv_exit);
                        // This uses elapsedMinutes from the last timer tick; before the first tick it is 0
                        // and the speed shows 0.
                        tv_speed.setText("速度：" + String.format("%d", elapsedMinutes == 0 ? 0 : (int) (totalStrNum / elapsedMinutes)) + " 字/分");
                        tv_exit.setOnClickListener(view1 -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                }).setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AutoFitKeyBoardUtil.getInstance().onDestroy();
        // initView returns before the timer is set when there is no text.
        if (timerUtil != null) timerUtil.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the timer here keeps time spent away from the screen out of the speed.
        timerUtil.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A timer paused mid-text goes on from where it stopped.
        if (startTimer && progress < allProgress) timerUtil.start();
    }

        /**
     * 切割要输入的文章(按文本框的宽度算每行可以装几个字)
     */
    private List<TypingLine> setData(String strContent) {
        List<TypingLine> data = new ArrayList<>();
        
        // 获取TextView的实际绘制参数
        TextPaint textPaint = binding.tvTemplate.getPaint();
        // The width inside the padding is cut to 90 % so each measured line keeps a margin in the
        // row it is typed into.
        int availableWidth = binding.tvTemplate.getWidth() 
                - binding.tvTemplate.getPaddingLeft() 
                - binding.tvTemplate.getPaddingRight();

        availableWidth = (int) (availableWidth * 0.9);

        int index = 0;
        // Each pass takes the longest prefix that fits, trims it and the rest, and repeats until
        // nothing is left.
        String remainingText = strContent.trim();

        while (!remainingText.isEmpty()) {
            // 计算在宽度内能显示的最大字符数
            int charsCount = findBreakPosition(remainingText, textPaint, availableWidth);

            //设置行内容数据
            String lineContent = remainingText.substring(0, charsCount).trim();
            // Only the line at index 0 gets true as the last argument.
            data.add(new TypingLine(index, lineContent, "", index == 0));
            // 移除已处理的文本，继续处理剩余内容
            remainingText = remainingText.substring(charsCount).trim();
            index++;
            // At most 101 lines (index 0 to 100) are built; any text beyond that is dropped.
            if (index > 100){
                break;
            }
        }

        // progress percentages divide by this value, so they depend on setData having run.
        allProgress = data.size();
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
        // If a space lies inside the part that fits and text remains after it, the cut moves back
        // to that space so a word is not split; "hello world again" fitting 13 characters is cut
        // at 11, just after "world". Text with no spaces is cut at breakPos.
        if (spacePos > 0 && breakPos < text.length()) {
            return spacePos;
        }

        return breakPos;
    }

    public void scrollToTop() {
        // Called when a page is finished, so the next page starts at the top of the scroll view.
        binding.nsv.scrollTo(0, 0);
    }

}
