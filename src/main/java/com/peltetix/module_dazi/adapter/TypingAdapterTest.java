/*
 * Shows typing lines five per page through its own RecyclerView.Adapter and checks what is typed
 * in each row. setFullData keeps the lines, loadPage puts one slice into pageData, and
 * onBindViewHolder attaches a text watcher. The watcher colors typed characters, reports count
 * changes and, when a row's input reaches the line length, calls safeMoveToNextLine. That posted
 * step either moves the active flag to the next row with notifyItemChanged, loads the next page
 * from the last row, or ends the drill with onAllLinesCompleted. All rows' watchers share
 * currentActivePosition, isUpdating, isInitKeyboard and the count baselines, and the listener must
 * be set before typing, since several calls use it without a null check.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltetix.module_dazi.R;
import com.peltetix.module_dazi.entity.TypingLine;
import com.peltetix.module_dazi.intface.OnTypingListener;

import java.util.ArrayList;
import java.util.List;

public class TypingAdapterTest extends RecyclerView.Adapter<TypingAdapterTest.ViewHolder> {

    private OnTypingListener mListener;

    private RecyclerView recyclerView;
    /**
     * Holds the caller's lines in a new list; the TypingLine objects themselves are shared, so the
     * reset in loadPage also clears the caller's items.
     */
    private List<TypingLine> fullDataList = new ArrayList<>(); //全部的,复制出来的信息条数

    /**
     * Rows of the current page and the source for getItemCount and getItem; it is replaced only
     * through refreshData.
     */
    private List<TypingLine> pageData = new ArrayList<>();
    private int currentPage = 0;
    private int pageSize = 5; // 每页显示5条
    /**
     * Index in pageData of the one row whose EditText is enabled; it is compared with
     * holder.getAdapterPosition(), so each check follows the holder's current position.
     */
    private int currentActivePosition = 0;
    /**
     * While true, binds do not request focus; the first beforeTextChanged clears it, and finishing
     * the final row sets it again.
     */
    private boolean isInitKeyboard = true;
    /**
     * Set while a posted move is pending; until it clears, afterTextChanged ignores edits and
     * safeMoveToNextLine returns early.
     */
    private boolean isUpdating = false; // 更新状态标志

    private int previousRightStringNum = 0;//上一次判对的总个数

    private int previousInputStringNum = 0;//上一次输入的总个数

    private String previousText = "";

    private Activity activity;//当前的activity

    public TypingAdapterTest(Activity activity) {
        this.activity = activity;
    }

    public void setOnTypingListener(OnTypingListener listener) {
        this.mListener = listener;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * An empty list makes the page 0 load report onAllPagesCompleted right away.
     */
    public void setFullData(List<TypingLine> data) {
        this.fullDataList = new ArrayList<>(data);
        loadPage(0); // 加载第一页
    }

    //传入下一页
    public void loadPage(int page) {
        this.currentPage = page;
        // With 7 lines, page 0 shows rows 0 to 4, page 1 shows rows 5 and 6, and page 2 starts at
        // 10 and reports that all pages are done.
        int start = page * pageSize;
        int end = Math.min(start + pageSize, fullDataList.size());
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
            // The sublist is a view over fullDataList, and refreshData gets a shallow copy holding
            // the same objects, so marking the first one current below also marks the first row of
            // pageData.
            List<TypingLine> pageLines = fullDataList.subList(start, end);
            refreshData(new ArrayList<>(pageLines), 0);
            currentActivePosition = 0;//将游标指向第一条
            //第一条设置为true
            if (!pageLines.isEmpty()) {
                pageLines.get(0).setCurrent(true);//第一条的当前设置成为当前
            }
            if (recyclerView != null) recyclerView.scrollToPosition(0);
        }
    }

    //完成当前页并加载下一页
    public void loadNextPage() {
        mListener.onThisPageCompleted();
        loadPage(currentPage + 1);
    }

    /**
     * With 7 lines, page 0 gives 5 < 7 (true) and page 1 gives 10 < 7 (false).
     */
    public boolean hasNextPage() {
        return (currentPage + 1) * pageSize < fullDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_typing_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TypingLine entity = pageData.get(position);

        // 移除旧的文本监听器：它属于这个视图上一次绑定的行，下面的改字不能再写进那一行
        if (holder.et.getTag() instanceof TextWatcher) {
            holder.et.removeTextChangedListener((TextWatcher) holder.et.getTag());
        }

        // 设置文本内容（必须最先更新UI）
        if (entity.getColoredText() != null) {
            holder.tv.setText(entity.getColoredText());
        } else {
            holder.tv.setText(entity.getOriginalText());
        }

        // This setText runs while no watcher is attached, so restoring the saved input does not
        // count as typing.
        holder.et.setText(entity.getUserInput());

        // 更新状态
        holder.et.setEnabled(holder.getAdapterPosition() == currentActivePosition);
        holder.et.setFocusable(holder.getAdapterPosition() == currentActivePosition);
        holder.et.setFocusableInTouchMode(holder.getAdapterPosition() == currentActivePosition);

        // 设置键盘动作（当前页最后一行为完成）
        holder.et.setImeOptions(holder.getAdapterPosition() == getItemCount() - 1
                ? EditorInfo.IME_ACTION_DONE
                : EditorInfo.IME_ACTION_NEXT);

        //如果是后来添加的要再次判断
        if (!isInitKeyboard) {
            //如果是当前的这一项,并且没有被聚焦
            if (holder.getAdapterPosition() == currentActivePosition && !holder.et.hasFocus() && entity.isCurrent()) {

                // The focus request is posted so it runs after the bind completes, and the
                // position is checked again because a move may have shifted the active row in the
                // meantime.
                holder.et.post(() -> {
                    if (holder.getAdapterPosition() == currentActivePosition) { // 再次检查确保仍是当前位置
                        holder.et.requestFocus();
                        showKeyboard(holder.et);
                    }
                });
            } else {
                holder.et.clearFocus();
            }
        }

        //先更新tv和et的显示内容，再（添加/移除）监听器：
        //绑定TextWatcher
        TextWatcher textWatcher = new TextWatcher() {
            // Records the text before the edit for the comparison in onTextChanged and ends the
            // initial no-focus state.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //如果开始输入了就说明不再是初次加载了,输入框第一次输入后就不会再获取键盘
                isInitKeyboard = false;
                mListener.onInputChanged();

                previousText = s.toString(); // 记录输入前的状态
            }

            // Recolors the whole line from the trimmed input and stores it on the entity, so a
            // rebind shows the same colors; the label is updated in place only for the active row.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //每次获取全文
                SpannableStringBuilder coloredText = checkCharIsRight(entity.getOriginalText(), s.toString().trim());
                entity.setColoredText(new SpannableString(coloredText));

                String currentText = s.toString();
                // 只有在文本真正变化时才更新视图
                //这里输入的时候就更新text
                if (holder.getAdapterPosition() == currentActivePosition && !currentText.equals(previousText)) {
                    // 直接更新视图而不是通过adapter
                    holder.tv.setText(entity.getColoredText());
                }
            }

            // Counts are reported on every edit before the completion check, so the keystroke that
            // finishes a line still adds its delta; input past the line length adds nothing,
            // because the count stops at the line length.
            @Override
            public void afterTextChanged(Editable s) {
                if (isUpdating) return;
                //每次获取全文
                entity.setUserInput(s.toString());
                //单行输入中
                checkStringRightNum(entity.getOriginalText(), s.toString().trim());
                //不同的长度发出不同的回调
                //输入框长度超过数据库长度
                if (s.length() >= entity.getOriginalText().length() && entity.isCurrent()) {

                    // Baselines are cleared after the count update above, which also runs for the
                    // edit that completes the line, so the next line counts from zero.
                    previousRightStringNum = 0;//重新置零 //防止后面的状态错误
                    previousInputStringNum = 0;
                    previousText = "";

                    safeMoveToNextLine(holder.getAdapterPosition());
                }

            }
        };

        // 添加新的文本监听器
        holder.et.addTextChangedListener(textWatcher);
        holder.et.setTag(textWatcher);
    }

    /**
     * Counts only the current page, so getItemCount() - 1 is the page's last row.
     */
    @Override
    public int getItemCount() {
        return pageData.size();
    }

    //校验输入的字符串是否正确（需要获取全文）
    private SpannableStringBuilder checkCharIsRight(String s1, String s2) {
        // Colors typed positions by match; line "abc" with input "axc" gives green, red, green.
        // Untyped positions stay uncolored, and extra input is ignored.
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

    //获取此行输输入正确的文字个数
    private void checkStringRightNum(String s1, String s2) {
        // Reports the right and input changes since the previous call. Example: line "abc", where
        // the previous call on "ab" left 2 and 2; input "abx" gives 2 right over 3 inputs,
        // reporting +0 and +1. With empty input, minLength is 0, so the hint shows the line's
        // first character and the baselines drop to zero, giving negative deltas.
        int minLength = Math.min(s1.length(), s2.length());
        if (minLength < s1.length()) {
            mListener.showPinYinStr(s1.charAt(minLength) + "");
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

        if (mListener != null) {
            mListener.onInTheInputChanged(rightChangeNum, inputChangeNum);
        }
    }


    /**
     * Runs the move on the RecyclerView's next frame, after the current text callbacks; the
     * finally block clears isUpdating on every path.
     */
    private void safeMoveToNextLine(int currentPosition) {
        if (recyclerView == null || isUpdating) return;
        isUpdating = true;
        recyclerView.post(() -> {
            try {
                // Middle rows pass the active flag to the next row; because isInitKeyboard stays
                // false here, rebinding the next row posts its focus request and shows the
                // keyboard.
                if (currentPosition < getItemCount() - 1) {
                    // 取消当前项的active状态
                    TypingLine currentItem = getItem(currentPosition);
                    currentItem.setCurrent(false);
                    // 局部刷新
                    notifyItemChanged(currentPosition);

                    // 设置下一项为active
                    currentActivePosition = currentPosition + 1;
                    TypingLine nextItem = getItem(currentActivePosition);
                    nextItem.setCurrent(true);
                    // 局部刷新
                    notifyItemChanged(currentActivePosition);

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
                        loadNextPage();
                    } else {
                        // On the final row of the final page, the baselines and keyboard flag are
                        // reset, the row is marked inactive and rebound, and the keyboard hides
                        // before onAllLinesCompleted; nothing happens without a listener.
                        if (mListener != null) {

                            // 重置键盘状态
                            isInitKeyboard = true;
                            previousRightStringNum = 0;
                            previousInputStringNum = 0;
                            previousText = "";

                            //最后一行最后一个输入完成
                            TypingLine currentItem = getItem(currentPosition);
                            currentItem.setCurrent(false);
                            // The item is passed as a payload; onBindViewHolder with payloads is
                            // not overridden here, so RecyclerView's default performs a full bind.
                            notifyItemChanged(currentPosition, currentItem);

                            //直接隐藏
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

    /**
     * Swaps in the new page list and asks RecyclerView to rebind every row.
     */
    private void refreshData(List<TypingLine> newData, int activePosition) {
        pageData = newData;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the current page.
     */
    private TypingLine getItem(int position) {
        return pageData.get(position);
    }

    /**
     * Looks up the label and the input once per created view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        EditText et;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            et = itemView.findViewById(R.id.et);
        }
    }

    private void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard through the RecyclerView's window token, and does nothing until a
     * RecyclerView is attached.
     */
    private void hideKeyboard() {
        if (recyclerView == null || activity == null) return;

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
        }
    }
}
