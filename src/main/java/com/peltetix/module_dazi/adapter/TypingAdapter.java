/*
 * Runs a paged typing drill. setFullData copies the lines, loadPage shows five of them at a time,
 * and bindView gives each row a text watcher. The watcher colors the typed characters, reports
 * per-edit count changes to the OnTypingListener and, once a row's input reaches the line's
 * length, calls safeMoveToNextLine. That method runs on the RecyclerView's next frame and either
 * moves the active flag to the next row, loads the next page from the last row, or reports that
 * all lines are done. Every row's watcher shares currentActivePosition, isUpdating, isInitKeyboard
 * and the previous* baselines, which track the one active row; attachToRecyclerView and
 * setOnTypingListener must run before data is set or typed.
 */
package com.peltetix.module_dazi.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.peltetix.module_dazi.intface.OnTypingListener;
import com.evraria.lib_base.model.BaseRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class TypingAdapter extends BaseRvAdapter<TypingLine, ItemTypingLineBinding> {

    /**
     * Receives hints, progress deltas and completion events; several calls below use it without a
     * null check, so it must be set before typing starts.
     */
    private OnTypingListener mListener;

    private RecyclerView recyclerView;
    /**
     * Index within the current page (0 to 4) of the one row whose EditText is enabled and
     * focusable; bindView and the watchers compare positions against it.
     */
    private int currentActivePosition = 0;
    /**
     * True from the moment safeMoveToNextLine posts its move until the posted runnable finishes;
     * while set, afterTextChanged ignores edits and further move requests return early, so one
     * completed line triggers one move.
     */
    private boolean isUpdating = false; // 更新状态标志

    /**
     * Holds every line of the exercise; the rows shown on a page are copies built from it.
     */
    private List<TypingLine> fullDataList = new ArrayList<>(); //全部的,复制出来的信息条数
    private int currentPage = 0;
    private final int pageSize = 5; // 每页显示5条



    private Activity activity;//当前的activity

    /**
     * While true, bindView does not request focus or show the keyboard; the first
     * beforeTextChanged clears it, and each line move sets it again.
     */
    private boolean isInitKeyboard = true;

    private int onLineInputNum = 0;//每行输输入的总个数
    private int onLineRightNum = 0;

    /**
     * Baselines from the previous checkStringRightNum call, used to turn absolute counts into
     * per-edit changes; they go back to zero when a line completes.
     */
    private int previousRightStringNum = 0;//上一次判对的总个数

    private int previousInputStringNum = 0;//上一次输入的总个数

    /**
     * Input text captured in beforeTextChanged, so onTextChanged can tell whether the text really
     * changed.
     */
    private String previousText = "";

    public TypingAdapter(Activity activity) {
        this.activity = activity;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * attachToRecyclerView must have run first, since the view pool is cleared without a null
     * check; clearing the pool keeps holders from earlier data from being reused before page 0
     * loads.
     */
    public void setFullData(List<TypingLine> data) {

        //直接隐藏
        hideKeyboard();

        //清除所有缓存
        recyclerView.getRecycledViewPool().clear();
        // The list is copied but the TypingLine objects are shared, so the reset loop in loadPage
        // also clears the caller's items.
        this.fullDataList = new ArrayList<>(data);
        loadPage(0); // 加载第一页
    }

    //传入下一页
    public void loadPage(int page) {
        this.currentPage = page;
        // Rows start to end-1 of fullDataList form the page; with 12 lines, page 2 gives start 10
        // and end 12 (two rows), and page 3 gives start 15, which reaches the completion branch.
        int start = page * pageSize;
        int end = Math.min(start + pageSize, fullDataList.size());
        currentActivePosition = 0;
        if (start >= fullDataList.size()) {
            // 所有页都完成了，可以关闭当前页面了
            if (mListener != null) mListener.onAllPagesCompleted();
        } else {
            // 重置fullDataList中所有项的状态
            for (TypingLine item : fullDataList) {
                item.setCurrent(false);
                item.setUserInput("");
                item.setColoredText(null);
            }

            // 深拷贝当前页数据，避免状态污染
            List<TypingLine> pageData = new ArrayList<>();
            // Each row is rebuilt from its id, text, input and current flag; because the loop
            // above cleared input and current, every copy starts empty and inactive, and edits on
            // the page never touch fullDataList.
            for (TypingLine item : fullDataList.subList(start, end)) {
                TypingLine newItem = new TypingLine(
                        item.getId(),
                        item.getOriginalText(),
                        item.getUserInput(),
                        item.isCurrent()
                );
                newItem.setColoredText(null); // 重置颜色文本
                pageData.add(newItem);
            }
            refreshData(pageData,0);
            currentActivePosition = 0;//将游标指向第一条
            //更新拼音
            //第一条设置为true
            if (!pageData.isEmpty()) {
                // The first row is marked active after refreshData; the hint shows the first
                // character of its text, so that text must not be empty.
                pageData.get(0).setCurrent(true);//第一条的当前设置成为当前
                if (mListener != null) {
                    mListener.showPinYinStr(pageData.get(0).getOriginalText().charAt(0)+"");
                }
            }
            if (recyclerView != null) recyclerView.scrollToPosition(0);
        }
    }

    //完成当前页并加载下一页
    public void loadNextPage(){
        mListener.onThisPageCompleted();
        loadPage(currentPage + 1);
    }

    /**
     * True while lines remain after the current page; with 12 lines, page 1 gives 10 < 12 (true)
     * and page 2 gives 15 < 12 (false).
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

        // 移除旧的文本监听器：它属于这个视图上一次绑定的行，下面的改字不能再写进那一行
        if (binding.et.getTag() instanceof TextWatcher) {
            binding.et.removeTextChangedListener((TextWatcher) binding.et.getTag());
        }

        // Clearing the text and focus first keeps a recycled view from showing the previous row
        // while new values are set; no watcher is attached at this point, so these setText calls
        // trigger no checking.
        binding.tv.setText("");
        binding.et.setText("");
        binding.et.clearFocus();

        // 设置文本内容（必须最先更新UI）
        if (entity.getColoredText() != null) {
            binding.tv.setText(entity.getColoredText());
        } else {
            binding.tv.setText(entity.getOriginalText());
        }

        binding.et.setText(entity.getUserInput());

        // 更新状态
        binding.et.setEnabled(position == currentActivePosition);
        // Only the active row can be edited or focused; the other rows show their text but take no
        // input.
        binding.et.setFocusable(position == currentActivePosition);
        binding.et.setFocusableInTouchMode(position == currentActivePosition);

        // 设置键盘动作
        binding.et.setImeOptions(position == getItemCount() - 1
                ? EditorInfo.IME_ACTION_DONE
                : EditorInfo.IME_ACTION_NEXT);

        //如果不是当前项就不要聚焦
        if (position != currentActivePosition) {
            binding.et.clearFocus();
        }

        //如果是后来添加的要再次判断
        if (!isInitKeyboard) {
            //如果是当前的这一项,并且没有被聚焦
            if (position == currentActivePosition && !binding.et.hasFocus() && entity.isCurrent()) {

                // The focus request is posted so it runs after the bind, and the position is
                // checked again because a line move may have changed currentActivePosition in
                // between.
                binding.et.post(() -> {
                    if (position == currentActivePosition) { // 再次检查确保仍是当前位置
                        binding.et.requestFocus();
                        showKeyboard(binding.et);
                    }
                });
            } else {
                binding.et.clearFocus();
            }
        }


        //先更新tv和et的显示内容，再（添加/移除）监听器：
        //绑定TextWatcher
        TextWatcher textWatcher = new TextWatcher() {
            // Any edit, including the first keystroke, clears isInitKeyboard, so later binds of
            // the active row may take focus and show the keyboard.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //如果开始输入了就说明不再是初次加载了,输入框第一次输入后就不会再获取键盘
                isInitKeyboard = false;
                mListener.onInputChanged();

                previousText = s.toString(); // 记录输入前的状态
            }

            // The whole trimmed input is recolored against the line on each change and stored on
            // the entity, so a later rebind shows the same colors through getColoredText.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //每次获取全文
                SpannableStringBuilder coloredText = checkCharIsRight(entity.getOriginalText(), s.toString().trim());
                entity.setColoredText(new SpannableString(coloredText));

                String currentText = s.toString();
                // 只有在文本真正变化时才更新视图
                //这里输入的时候就更新text
                if (position == currentActivePosition && !currentText.equals(previousText)) {
                    // 直接更新视图而不是通过adapter
                    binding.tv.setText(entity.getColoredText());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the input length equals the line length, both branches run: the move is
                // only posted, so the count update below still runs first with the old baselines,
                // and the posted runnable zeroes them afterwards. Input longer than the line moves
                // on without counting.
                if (!isUpdating) {
                    //每次获取全文
                    entity.setUserInput(s.toString());
                    //不同的长度发出不同的回调
                    //输入框长度超过数据库长度
                    if (s.length() >= entity.getOriginalText().length() && entity.isCurrent()) {
                        safeMoveToNextLine(position);
                    }
                    //单行输入中
                    if (s.length() <= entity.getOriginalText().length() && entity.isCurrent()) {
                        checkStringRightNum(entity.getOriginalText(), s.toString().trim());
                    }
                }
            }
        };

        // 添加新的文本监听器
        binding.et.addTextChangedListener(textWatcher);
        binding.et.setTag(textWatcher);
    }

    //获取此行输输入正确的文字个数
    private void checkStringRightNum(String s1, String s2) {
        // Counts matching characters position by position over the shorter of the line and the
        // trimmed input, and reports the change since the last call. Example: line "abc", where
        // the previous call on "a" left 1 right and 1 input; input "ax" gives minLength 2 and 1
        // right, so it reports right +0 and input +1. Deleting characters gives negative values.
        // The hint for the next character is shown only when 0 < minLength < line length.
        int minLength = Math.min(s1.length(), s2.length());
        if(minLength < s1.length()){
            if (minLength != 0){
                mListener.showPinYinStr(s1.charAt(minLength)+"");
            }
        }
        int rightNum = 0;
        for (int i = 0; i < minLength; i++) {
            if (s1.charAt(i) == s2.charAt(i)) {
                rightNum++;
            }
        }

        int rightChangeNum = rightNum - previousRightStringNum;
        int inputChangeNum = minLength - previousInputStringNum;
        previousInputStringNum = minLength;
        previousRightStringNum = rightNum;

        // Empty input still updates the baselines but sends no delta.
        if (mListener != null && !s2.isEmpty()) {
            mListener.onInTheInputChanged(rightChangeNum,inputChangeNum);
        }

    }

    //校验输入的字符串是否正确（需要获取全文）
    private SpannableStringBuilder checkCharIsRight(String s1, String s2) {
        // Colors each typed position green on a match and red otherwise; line "abc" with input
        // "axc" gives green, red, green. Characters not yet typed keep the default color, and
        // input beyond the line's length is ignored.
        SpannableStringBuilder ssb = new SpannableStringBuilder(s1);
        int minLength = Math.min(s1.length(), s2.length());
        for (int i = 0; i < minLength; i++) {
            int color;
            if (s1.charAt(i) == s2.charAt(i)) {
                color = Color.GREEN; // 绿色
            } else {
                color = Color.RED; // 红色
            }
            ssb.setSpan(new ForegroundColorSpan(color), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }


    /**
     * Posts the move so it runs after the current text-change callbacks return; isUpdating blocks
     * repeat calls until it finishes, and the finally block clears it on every exit, including the
     * early return.
     */
    private void safeMoveToNextLine(int currentPosition) {
        if (recyclerView == null || isUpdating) return;

        isUpdating = true;
        recyclerView.post(() -> {
            try {

                // Setting this before the rows change means the rows rebound next skip bindView's
                // focus request.
                isInitKeyboard = true;//防止加载页面时键盘重新弹出

                previousRightStringNum = 0;//重新置零 //防止后面的状态错误
                previousInputStringNum = 0;
                previousText = "";

                // Guards against a position past the end of the page, for example when the page
                // was replaced before this runnable ran.
                if (currentPosition >= getItemCount()) return;

                // Any row but the last hands the active flag to the following row; the last row
                // either loads the next page or ends the drill.
                if (currentPosition < getItemCount() - 1) {
                    // 取消当前项的active状态
                    TypingLine currentItem = getItem(currentPosition);//直接更新状态
                    currentItem.setCurrent(false);
                    setItem(currentPosition, currentItem);

                    // 设置下一项为active
                    currentActivePosition = currentPosition + 1;
                    TypingLine nextItem = getItem(currentActivePosition);
                    nextItem.setCurrent(true);//新状态设置为是
                    setItem(currentActivePosition, nextItem);

                    //更新拼音
                    mListener.showPinYinStr(nextItem.getOriginalText().charAt(0) + "");

                    // 平滑滚动到新位置
                    recyclerView.smoothScrollToPosition(currentActivePosition);

                    // 通知进度更新
                    if (mListener != null) {
                        mListener.onLineCompleted();
                    }
                } else {
                    //如果是最后一个,当前页面也完成了
                    if (hasNextPage()) {
                        //如果还有下一页,就也完成一页了
                        //加载下一页并重置键盘等信息
                        loadNextPage();
                        // By this point loadNextPage has already sent onThisPageCompleted; the
                        // listener then also gets onLineCompleted for the finished row.
                        if (mListener != null) {
                            mListener.onLineCompleted();
                        }
                    } else {
                        //没有下一页就更新以行的状态，并关闭键盘
                        if (mListener != null) {
                            // The final row is closed out only when a listener is set; the
                            // keyboard is hidden before onAllLinesCompleted.
                            TypingLine currentItem = getItem(currentPosition);
                            currentItem.setCurrent(false);
                            setItem(currentPosition, currentItem);

                            // 直接隐藏
                            hideKeyboard();

                            mListener.onAllLinesCompleted();
                        }
                    }

                }
            } finally {
                isUpdating = false;
            }
        });
    }

    private void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Uses the RecyclerView's window token, so it does nothing until a RecyclerView is attached.
     */
    private void hideKeyboard() {
        if (recyclerView == null || activity == null) return;

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
        }
    }


    public void setOnTypingListener(OnTypingListener listener) {
        this.mListener = listener;
    }
}
