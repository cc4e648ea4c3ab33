/*
 * Runs a paged typing exercise in a RecyclerView. The full list of lines is split into pages of
 * five, and each page is shown as fresh copies of its lines; only the row at currentActivePosition
 * gets an enabled, focusable input. A text watcher on each bound row recolors the target text
 * character by character, reports how many characters are right and how many are typed, and
 * reports the word being typed. Once the input reaches the target length, it posts a move to the
 * next row, to the next page, or to final completion. attachToRecyclerView must be called before
 * setFullData, which uses the RecyclerView without a null check.
 */
package com.peltetix.module_dazi.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.peltetix.module_dazi.databinding.ItemTypingLineBinding;
import com.peltetix.module_dazi.entity.TypingLine;
import com.peltetix.module_dazi.intface.OnStrCallback;
import com.peltetix.module_dazi.intface.OnTypingListener;
import com.evraria.lib_base.model.BaseRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class TypingEnglishAdapter extends BaseRvAdapter<TypingLine, ItemTypingLineBinding> {

    /**
     * Index within the current page, not the full list, of the one row whose input is enabled;
     * every page load resets it to 0.
     */
    private int currentActivePosition = 0;
    /**
     * True while a posted line advance is pending, so afterTextChanged ignores edits and
     * safeMoveToNextLine does not queue a second advance.
     */
    private boolean isUpdating = false;
    private RecyclerView recyclerView;
    /**
     * Source for paging; the adapter shows copies made in loadPage, so typing never writes into
     * these objects.
     */
    private List<TypingLine> fullDataList = new ArrayList<>(); // 存储完整数据
    private int currentPage = 0;
    private final int pageSize = 5; // 每页5行
    private OnTypingListener mListener;
    private OnStrCallback mStrCallback;
    /**
     * While true, bindView neither requests focus nor shows the keyboard; the first text change
     * clears it and every line advance sets it again.
     */
    private boolean isInitKeyboard = true;
    private int onLineInputNum = 0;
    private int onLineRightNum = 0;
    private Activity activity;


    /**
     * The activity is used only by hideKeyboard to reach the input method service.
     */
    public TypingEnglishAdapter(Activity activity) {
        this.activity = activity;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Clears the pool of recycled row views and shows page 0 of a copy of the given list.
     */
    public void setFullData(List<TypingLine> fullData) {
        hideKeyboard();
        recyclerView.getRecycledViewPool().clear();
        this.fullDataList = new ArrayList<>(fullData);
        loadPage(0); // 加载第一页
    }

    /**
     * Pages count from 0: start = page * 5, and end is clipped to the list size. With 12 lines,
     * page 2 gives start 10 and end 12 (two rows). Page 3 gives start 15, which is at least 12, so
     * only onAllPagesCompleted fires and the rows already shown are left as they are.
     */
    public void loadPage(int page) {
        currentPage = page;
        int start = page * pageSize;
        int end = Math.min(start + pageSize, fullDataList.size());
        currentActivePosition = 0; // 重置当前激活位置

        // 如果没有更多页，通知监听器并返回
        if (start >= fullDataList.size()) {
            if (mListener != null) {
                mListener.onAllPagesCompleted();
            }
            return;
        }

        // 重置完整数据列表中所有行的状态
        for (TypingLine line : fullDataList) {
            line.setCurrent(false);
            line.setUserInput("");
            line.setColoredText(null);
        }

        // 获取当前页的数据 - 深度复制
        List<TypingLine> pageData = new ArrayList<>();
        // Each row gets a new TypingLine, so state changed while typing stays on the page's
        // copies.
        for (TypingLine line : fullDataList.subList(start, end)) {
            // 创建新对象
            TypingLine newLine = new TypingLine(
                    line.getId(),
                    line.getOriginalText(),
                    line.getUserInput(),
                    line.isCurrent()
            );
            newLine.setColoredText(null); // 重置颜色
            pageData.add(newLine);
        }

        refreshData(pageData, 0);

        // 确保第一行设置为激活状态

        currentActivePosition = 0;
        // Only the first copy is flagged current; bindView also requires its position to equal
        // currentActivePosition, which is 0 here.
        if (!pageData.isEmpty()) {
            pageData.get(0).setCurrent(true);
            // 初始化第一个词
            if (mListener != null) {
                // The first word is taken by splitting on single spaces: "hello world" gives
                // "hello".
                mStrCallback.onWord(pageData.get(0).getOriginalText().split(" ")[0]);

            }
        }

        // 滚动到顶部
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Page completion is reported before loading; past the last page, loadPage reports
     * onAllPagesCompleted instead.
     */
    public void loadNextPage() {
        // 当前页完成
        mListener.onThisPageCompleted();
        loadPage(currentPage + 1);
    }

    /**
     * With 10 lines on page 1, 2 * 5 = 10 is not below 10, so false; with 11 lines it is true.
     */
    public boolean hasNextPage() {
        return (currentPage + 1) * pageSize < fullDataList.size();
    }

    @Override
    protected ItemTypingLineBinding getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return ItemTypingLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindView(ItemTypingLineBinding binding, TypingLine entity, int position) {
        // 移除旧的监听器：它属于这个视图上一次绑定的行，下面的改字不能再写进那一行
        if (binding.et.getTag() instanceof TextWatcher) {
            binding.et.removeTextChangedListener((TextWatcher) binding.et.getTag());
        }

        // 清空之前的绑定
        binding.tv.setText("");
        binding.et.setText("");
        binding.et.clearFocus();

        // 设置文本内容
        if (entity.getColoredText() != null) {
            binding.tv.setText(entity.getColoredText());
        } else {
            binding.tv.setText(entity.getOriginalText());
        }

        // 设置输入内容
        binding.et.setText(entity.getUserInput());

        // 设置焦点和输入框状态
        binding.et.setEnabled(position == currentActivePosition);
        // Only the active row can take focus, whether from a touch or from the keyboard.
        binding.et.setFocusable(position == currentActivePosition);
        binding.et.setFocusableInTouchMode(position == currentActivePosition);

        // The last row of the page shows a Done action on the keyboard and the other rows show
        // Next.
        binding.et.setImeOptions(position == getItemCount() - 1 ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);


        // 清除非当前行的焦点
        if (position != currentActivePosition) {
            binding.et.clearFocus();
        }
        // Focus and keyboard are requested only after typing has begun. The posted action checks
        // the position again, because currentActivePosition may change before it runs.
        if (!isInitKeyboard) {
            if (position == currentActivePosition && !binding.et.hasFocus() && entity.isCurrent()) {
                binding.et.post(() -> {
                    if (position == currentActivePosition) {
                        binding.et.requestFocus();
                        showKeyboard(binding.et);
                    }
                });
            } else {
                binding.et.clearFocus();
            }
        }

        // 创建并添加文本监听器
        TextWatcher watcher = new TextWatcher() {
            // previousText is a single field shared by all rows, and it is overwritten before
            // every edit.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                isInitKeyboard = false;
                mListener.onInputChanged();
                previousText = s.toString(); // 保存之前的文本
            }

            // Coloring uses trimmed input, so for the target "ab" the input " ab" is compared as
            // "ab" and both characters are green.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 更新颜色
                SpannableStringBuilder coloredText = checkCharIsRight(entity.getOriginalText(), s.toString().trim());
                entity.setColoredText(new SpannableString(coloredText));

                // 只有当文本确实发生变化时才更新 UI
                String currentText = s.toString();
                if (position == currentActivePosition && !currentText.equals(previousText)) {
                    // 避免不必要的文本设置
                    binding.tv.setText(entity.getColoredText());
                }
            }

            // For the target "cat": typing "ca" (length 2) reports counts and the current word.
            // Typing "cat" (length 3) posts an advance, and because 3 ≤ 3 it also reports counts.
            // Nothing here runs once isUpdating is set.
            @Override
            public void afterTextChanged(Editable s) {
                if (isUpdating) return;

                // The stored input is untrimmed, so leading spaces return on rebind.
                entity.setUserInput(s.toString());
                if (s.length() >= entity.getOriginalText().length()
                        && entity.isCurrent()
                ) {
                    // 如果当前用户输入达到或超过原问题长度，则下一题
                    safeMoveToNextLine(position);
                }
                if (s.length() <= entity.getOriginalText().length()
                        && entity.isCurrent()
                        && entity.getUserInput().length() > 0
                ) {
                    // 检查正确的个数和总长度
                    checkStringRightNum(
                            entity.getOriginalText(),
                            s.toString().trim()
                    );
                    // 返回当前应该输入的单词
                    String currentWord = getCurrentWord(entity.getOriginalText(), s.toString().trim());
                    mStrCallback.onWord(currentWord);
                }
            }
        };

        // 设置新的监听器
        binding.et.addTextChangedListener(watcher);
        binding.et.setTag(watcher);
    }

    private String[] words = new String[0];
    private int currentWordIndex = 0; // 当前正在输入的单词索引
    private StringBuilder currentInput = new StringBuilder(); // 当前输入的内容

    /**
     * 计算当前的单词
     */
    private String getCurrentWord(String originalText,String userInput) {

        // 以空格分割成每个单词
        words = originalText.split("\\s+"); // 使用正则表达式分割空白字符
        currentWordIndex = 0;
        // 计算当前输入内容的总长度
        int totalLength = 0;
        // Each word counts its length plus one separator, and the first word whose running total
        // reaches the input length is returned. For "go on now" with input "go o" (length 4), the
        // totals are 3 and then 6, so "on" is returned. Input longer than every total returns "ALL
        // COMPLETED".
        for (int i = 0; i < words.length; i++) {
            // 累加每个单词的长度和其后的空格
            totalLength += words[i].length() + 1; // +1 是为了跳过空格
            if (userInput.length() <= totalLength) {
                currentWordIndex = i;
                return words[i];
            }
        }
        return "ALL COMPLETED";
    }

    /**
     * These hold counts from the previous call so that only deltas are reported; each line advance
     * resets them to 0.
     */
    private int previousRightStringNum = 0;  // 上一次的正确字符数
    private int previousInputStringNum = 0;  // 上一次的输入字符数

    /**
     * Counts the characters that match at the same index, then reports the change since the last
     * call. For the target "cat", input "ca" reports (2, 2) from zero; a backspace to "c" then
     * reports (-1, -1), so deltas can be negative.
     */
    private void checkStringRightNum(String originalText, String s) {
        // 获取 s 的长度和 originalText 的长度，取较小值
        int minLength = Math.min(originalText.length(), s.length());

        // 计数正确字符的数量
        int currentRightCount = 0;

        // 遍历每个索引，检查字符是否匹配
        for (int i = 0; i < minLength; i++) {
            if (originalText.charAt(i) == s.charAt(i)) {
                currentRightCount++;
            }
        }

        // 计算增量（当前数量 - 上一次的数量）
        int incrementalRight = currentRightCount - previousRightStringNum;
        int incrementalInput = minLength - previousInputStringNum;
        // 更新 previousRightStringNum 和 previousInputStringNum 为当前值
        previousInputStringNum = minLength;
        previousRightStringNum = currentRightCount;
        // 通知监听器
        if (mListener != null) {
            // Input made only of spaces trims to empty: the stored counts drop to 0, but no event
            // is sent.
            if (!s.isEmpty()) {
                mListener.onInTheInputChanged(incrementalRight, incrementalInput); // 传递增量
            }
        }
    }

    /**
     * @function 用于验证用户的输入字符串与原始字符串之间的匹配情况，并返回一个带有颜色标记的 SpannableStringBuilder 对象。
     * 这个对象可以在 UI 组件（如 TextView）中显示，以便用户直观地看到他们输入的字符是否正确。
     **/
    private SpannableStringBuilder checkCharIsRight(String originalText, String s) {
        // Target characters beyond the input stay uncolored, and input beyond the target is
        // ignored. For "cat" against "cut", c and t are green and u is red.
        SpannableStringBuilder builder = new SpannableStringBuilder(originalText);
        // 只比较相同索引的字符
        int minLength = Math.min(originalText.length(), s.length());
        for (int i = 0; i < minLength; i++) {
            // 正确为绿色，错误为红色
            int color = (originalText.charAt(i) == s.charAt(i)) ? Color.GREEN : Color.RED;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            builder.setSpan(colorSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private String previousText = "";

    /**
     * The work is posted, so it runs after the current text-change callback returns, not inside
     * it.
     */
    private void safeMoveToNextLine(int currentPosition) {
        if (recyclerView == null || isUpdating) return;

        isUpdating = true;
        recyclerView.post(() -> {
            try {
                // Per-line counters are reset so the next line's deltas start from zero.
                isInitKeyboard = true;
                previousRightStringNum = 0;
                previousInputStringNum = 0;
                previousText = "";
                // 进行必要的检查和操作
                if (currentPosition >= getItemCount()) {
                    return;
                }

                // 更新当前行
                if (currentPosition < getItemCount() - 1) {
                    // 更新当前行
                    TypingLine current = getItem(currentPosition);
                    current.setCurrent(false);
                    setItem(currentPosition, current);

                    // 更新下一行
                    currentActivePosition = currentPosition + 1;
                    TypingLine next = getItem(currentActivePosition);
                    next.setCurrent(true);
                    setItem(currentActivePosition, next);
                    String firstWord = next.getOriginalText().split(" ")[0];
                    mStrCallback.onWord(firstWord);
                    // 使用平滑滚动
                    recyclerView.smoothScrollToPosition(currentActivePosition);

                    if (mListener != null) {
                        mListener.onLineCompleted();
                    }
                } else if (hasNextPage()) {
                    // 当前页完成，加载下一页
                    loadNextPage();
                    if (mListener != null) {
                        mListener.onLineCompleted();
                    }
                } else {
                    // 所有页面完成
                    if (mListener != null) {
                        TypingLine current = getItem(currentPosition);
                        current.setCurrent(false);
                        setItem(currentPosition, current);
                        hideKeyboard();
                        mListener.onAllLinesCompleted();
                    }
                }
            } finally {
                // isUpdating is cleared even on the early return or on an exception, so later
                // edits are handled again.
                isUpdating = false;
            }
        });
    }

    /**
     * 软键盘的启动
     */
    private void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
            // decline to show the keyboard.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 软键盘隐藏
     */
    private void hideKeyboard() {
        // The RecyclerView supplies the window token and the activity supplies the service, so
        // both are needed.
        if (recyclerView != null && activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
            }
        }
    }

    public void setOnTypingListener(OnTypingListener listener) {
        this.mListener = listener;
    }

    public void setOnStrCallback(OnStrCallback mStrCallback) {
        this.mStrCallback = mStrCallback;
    }
}
