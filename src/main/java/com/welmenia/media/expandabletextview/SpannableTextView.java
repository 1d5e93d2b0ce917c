/*
 * A text view that truncates content running past a line limit and appends a tappable label that
 * switches between the truncated and the full text. The content, label and colour setters all call
 * render. render measures the content with a StaticLayout at the view's inner width; if it needs
 * more than limitLines lines, it builds either the full text plus the collapse label or a
 * shortened text with an ellipsis plus the expand label. The fold state lives in a bound
 * ExpandableStatusFix when one is set, otherwise in localStatus. A width change re-renders after
 * layout.
 */
package com.welmenia.media.expandabletextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.welmenia.media.basiclib.R;
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix;
import com.welmenia.media.expandabletextview.model.StatusType;

/**
 * 超过行数时折叠，并在末尾显示可点击的展开/收起文字
 */
public class SpannableTextView extends AppCompatTextView {

    /**
     * After a tap on the expand label the listener receives STATUS_CONTRACT, and after the
     * collapse label it receives STATUS_EXPAND.
     */
    public interface OnExpandOrContractClickListener {
        /** @param type 点击后要切换到的状态 */
        void onClick(StatusType type);
    }

    /**
     * Read once from stv_maxLines, defaulting to 4, and fixed for the view's lifetime.
     */
    private final int limitLines;
    private int expandColor;
    private String expandString;
    private final String contractString;
    /**
     * Never null: setContent maps null to an empty string, so render can call length safely.
     */
    private CharSequence content = "";
    private ExpandableStatusFix model;
    /**
     * STATUS_EXPAND here means folded with the expand label showing, so a new view starts folded.
     */
    private StatusType localStatus = StatusType.STATUS_EXPAND;
    private OnExpandOrContractClickListener listener;
    /**
     * True by default, so a tap both switches the status and notifies the listener.
     */
    private boolean needRealExpandOrContract = true;

    public SpannableTextView(Context context) {
        this(context, null);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpannableTextView);
        limitLines = a.getInt(R.styleable.SpannableTextView_stv_maxLines, 4);
        // Falls back to a fixed colour when the attribute is unset.
        expandColor = a.getColor(R.styleable.SpannableTextView_stv_expandColor, Color.parseColor("#2483D9"));
        a.recycle();
        expandString = context.getString(R.string.stv_expand);
        contractString = context.getString(R.string.stv_contract);
    }

    /** 绑定记录折叠状态的数据，列表复用时状态不乱 */
    public void bind(ExpandableStatusFix model) {
        // Binding does not re-render, so bind before setContent for the item's stored status to
        // show.
        this.model = model;
    }

    public void setContent(CharSequence content) {
        this.content = null == content ? "" : content;
        render();
    }

    public String getExpandString() {
        return expandString;
    }

    public void setExpandString(String expandString) {
        this.expandString = expandString;
        render();
    }

    /** 展开/收起文字的颜色 */
    public void setExpandTextColor(int color) {
        expandColor = color;
        render();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        setExpandOrContractClickListener(listener, true);
    }

    /**
     * @param needRealExpandOrContract false 时点击只回调，不切换折叠状态
     */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needRealExpandOrContract) {
        this.listener = listener;
        this.needRealExpandOrContract = needRealExpandOrContract;
    }

    private StatusType getStatus() {
        // A bound model takes precedence over localStatus, so a recycled view shows its current
        // item's status.
        return null != model ? model.getStatus() : localStatus;
    }

    private void setStatus(StatusType status) {
        // localStatus is kept in step, so a later bind(null) falls back to the last status set.
        localStatus = status;
        if (null != model) {
            model.setStatus(status);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only width affects line breaks. post runs render after the current layout pass rather
        // than calling setText from inside it.
        if (w != oldw) {
            post(this::render);
        }
    }

    private void render() {
        // Before the first layout the width is 0, so plain text is shown and folding waits for
        // onSizeChanged.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || content.length() == 0) {
            setText(content);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = StaticLayout.Builder.obtain(content, 0, content.length(), paint, available).build();
        // Text that fits within limitLines gets no label, whatever the status.
        if (layout.getLineCount() <= limitLines) {
            setText(content);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // STATUS_CONTRACT shows the whole text, a space and the collapse label, which switches
        // back to STATUS_EXPAND.
        if (getStatus() == StatusType.STATUS_CONTRACT) {
            builder.append(content).append(' ');
            appendAction(builder, contractString, StatusType.STATUS_EXPAND);
        } else {
            String suffix = "…" + expandString;
            // Line indices start at 0, so limitLines - 1 is the last visible line: index 3 with
            // the default of 4.
            int lineStart = layout.getLineStart(limitLines - 1);
            int end = layout.getLineEnd(limitLines - 1);
            // Drops characters from the end of the last visible line until it plus the ellipsis
            // and expand label fit the inner width. It also drops trailing newlines so the label
            // stays on that line, and it never cuts past the line start. Example: available 300
            // and suffix 40 means characters go until the line measures at most 260.
            while (end > lineStart && (content.charAt(end - 1) == '\n'
                    || paint.measureText(content, lineStart, end) + paint.measureText(suffix) > available)) {
                end--;
            }
            builder.append(content.subSequence(0, end)).append('…');
            appendAction(builder, expandString, StatusType.STATUS_CONTRACT);
        }
        // LinkMovementMethod lets the ClickableSpan receive taps. It stays set even if later
        // content fits.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }

    private void appendAction(SpannableStringBuilder builder, String label, StatusType target) {
        // The span covers only the label, from its start to the builder's end.
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // When this flag is false, the shown state stays as it is and only the listener
                // learns the target.
                if (needRealExpandOrContract) {
                    // Re-rendering right after setStatus swaps the label immediately, and a bound
                    // model stores the new status too.
                    setStatus(target);
                    render();
                }
                if (null != listener) {
                    listener.onClick(target);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The colour is read from expandColor at draw time, so setExpandTextColor affects
                // both labels. The underline is suppressed.
                ds.setColor(expandColor);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
