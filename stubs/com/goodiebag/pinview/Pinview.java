// Replacement for the Pinview widget (com.goodiebag.pinview, not served): a PIN entry row of
// platform EditTexts, one digit each, in a LinearLayout; tells its listener when every digit is in.
package com.goodiebag.pinview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Pinview extends LinearLayout {

    /** Told when the last missing digit is entered; fromUser is false when set through setValue. */
    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }

    /** Told the width each digit field gets when auto-adjusting to the available width. */
    public interface PinViewWidthUpdateListener {
        void onWidthUpdated(Pinview pinview, int pinWidth);
    }

    private static final int DEFAULT_PIN_LENGTH = 6;
    private static final int DEFAULT_PIN_WIDTH_DP = 48;
    private static final int DEFAULT_SPLIT_WIDTH_DP = 8;
    private static final int DEFAULT_TEXT_SIZE_SP = 20;

    private final List<EditText> fields = new ArrayList<>();
    /**
     * Always six fields here, unlike the library's Pinview, which takes its length from the
     * pinLength XML attribute.
     */
    private final int pinLength = DEFAULT_PIN_LENGTH;
    private final int pinWidth;
    private final int splitWidth;
    private int fieldWidth;
    private int textSize;
    private Typeface typeface;
    private boolean autoAdjustWidth;
    private boolean settingValue;
    private PinViewEventListener eventListener;
    private PinViewWidthUpdateListener widthUpdateListener;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library's Pinview reads its own XML attributes for pin length, sizes, hint and input
     * style, but this stub never reads them: attrs only reach LinearLayout, so layouts that set
     * those attributes still get the fixed defaults below.
     */
    public Pinview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        pinWidth = Math.round(DEFAULT_PIN_WIDTH_DP * density);
        splitWidth = Math.round(DEFAULT_SPLIT_WIDTH_DP * density);
        fieldWidth = pinWidth;
        textSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP, getResources().getDisplayMetrics()));
        for (int i = 0; i < pinLength; i++) {
            fields.add(createField(i));
        }
    }

    private EditText createField(final int index) {
        final EditText field = new EditText(getContext());
        field.setGravity(Gravity.CENTER);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        field.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        field.setSingleLine(true);
        LayoutParams params = new LayoutParams(fieldWidth, LayoutParams.WRAP_CONTENT);
        if (index > 0) params.leftMargin = splitWidth;
        addView(field, params);
        field.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (settingValue || s.length() == 0) return;
                if (index + 1 < pinLength) {
                    fields.get(index + 1).requestFocus();
                }
                if (isComplete() && eventListener != null) {
                    eventListener.onDataEntered(Pinview.this, true);
                }
            }
        });
        field.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && field.getText().length() == 0 && index > 0) {
                    EditText previous = fields.get(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return field;
    }

    private boolean isComplete() {
        return getValue().length() == pinLength;
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText field : fields) {
            value.append(field.getText());
        }
        return value.toString();
    }

    /** Fills the fields from the start with the digits of value; a full value is reported to the listener. */
    public void setValue(String value) {
        settingValue = true;
        try {
            for (int i = 0; i < pinLength; i++) {
                fields.get(i).setText(i < value.length() ? String.valueOf(value.charAt(i)) : "");
            }
        } finally {
            settingValue = false;
        }
        if (isComplete() && eventListener != null) {
            eventListener.onDataEntered(this, false);
        }
    }

    public void clearValue() {
        setValue("");
    }

    public int getPinLength() {
        return pinLength;
    }

    /** The designed width of one digit field, in pixels. */
    public int getPinWidth() {
        return pinWidth;
    }

    /** Text size of the digits, in pixels. */
    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        for (EditText field : fields) {
            field.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        for (EditText field : fields) {
            field.setTypeface(typeface);
        }
    }

    public void setTextPadding(int left, int top, int right, int bottom) {
        for (EditText field : fields) {
            field.setPadding(left, top, right, bottom);
        }
    }

    public boolean isAutoAdjustWidth() {
        return autoAdjustWidth;
    }

    /** When on, the digit fields shrink (never grow past the pin width) to fit the width given. */
    public void setAutoAdjustWidth(boolean autoAdjustWidth) {
        this.autoAdjustWidth = autoAdjustWidth;
        requestLayout();
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.eventListener = listener;
    }

    public void setPinViewWidthUpdateListener(PinViewWidthUpdateListener listener) {
        this.widthUpdateListener = listener;
    }

    /** Focuses the first empty field, or the last one when all are filled. */
    public void requestPinEntryFocus() {
        for (EditText field : fields) {
            if (field.getText().length() == 0) {
                field.requestFocus();
                return;
            }
        }
        fields.get(pinLength - 1).requestFocus();
    }

    public void openKeyboard() {
        final View focused = findFocus();
        final View target = focused != null ? focused : fields.get(0);
        target.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (autoAdjustWidth && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() - splitWidth * (pinLength - 1);
            int width = Math.max(1, Math.min(pinWidth, available / pinLength));
            if (width != fieldWidth) {
                fieldWidth = width;
                for (EditText field : fields) {
                    field.getLayoutParams().width = width;
                }
                if (widthUpdateListener != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            widthUpdateListener.onWidthUpdated(Pinview.this, fieldWidth);
                        }
                    });
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
