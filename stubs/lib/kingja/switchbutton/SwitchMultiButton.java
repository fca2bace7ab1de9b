// Stand-in for lib.kingja.switchbutton.SwitchMultiButton (KingJA's SwitchButton), which no registry
// here serves. Written from the callers in modules/gestionCycles (CreerCycleActivity, SexSwitchListener):
// a row of tabs drawn side by side; setText replaces the tabs, setSelectedTab selects one and tells the
// listener, and a tap on a tab does the same.
package lib.kingja.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SwitchMultiButton extends View {

    /** Told which tab is now selected, with its text. */
    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private static final int COLOR_SELECTED = 0xFF006631;

    private String[] tabTexts = new String[0];
    private int selectedTab = 0;
    private OnSwitchListener onSwitchListener;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // Here attrs only goes to View, and colour, stroke and text size are fixed, while the
        // library reads them from layout attributes.
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp(1));
        strokePaint.setColor(COLOR_SELECTED);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(COLOR_SELECTED);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        setClickable(true);
    }

    /** Replaces the tabs; the selection stays where it is when that tab still exists. */
    public SwitchMultiButton setText(String... texts) {
        tabTexts = texts != null ? texts : new String[0];
        if (selectedTab >= tabTexts.length) {
            selectedTab = 0;
        }
        requestLayout();
        invalidate();
        return this;
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener listener) {
        onSwitchListener = listener;
        return this;
    }

    /** Selects the tab and tells the listener, as a tap on it does. */
    public SwitchMultiButton setSelectedTab(int index) {
        if (index < 0 || index >= tabTexts.length) {
            return this;
        }
        selectedTab = index;
        invalidate();
        if (onSwitchListener != null) {
            onSwitchListener.onSwitch(index, tabTexts[index]);
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) dp(36);
        int wantedWidth = (int) dp(80) * Math.max(1, tabTexts.length);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabTexts.length;
        if (count == 0) {
            return;
        }
        float half = strokePaint.getStrokeWidth() / 2;
        float tabWidth = (getWidth() - 2 * half) / count;
        float top = half;
        float bottom = getHeight() - half;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = (getHeight() - fm.ascent - fm.descent) / 2;
        for (int i = 0; i < count; i++) {
            rect.set(half + i * tabWidth, top, half + (i + 1) * tabWidth, bottom);
            if (i == selectedTab) {
                canvas.drawRect(rect, fillPaint);
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(COLOR_SELECTED);
            }
            canvas.drawRect(rect, strokePaint);
            canvas.drawText(tabTexts[i] != null ? tabTexts[i] : "", rect.centerX(), baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || tabTexts.length == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getX() / (getWidth() / (float) tabTexts.length));
            index = Math.max(0, Math.min(tabTexts.length - 1, index));
            performClick();
            if (index != selectedTab) {
                setSelectedTab(index);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
