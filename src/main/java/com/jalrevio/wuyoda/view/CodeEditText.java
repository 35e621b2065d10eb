/*
 * Builds a six-box code field over a single EditText inflated from R.layout.layout_code. On each
 * text change, the typed characters are copied into the boxes, one per box. onTextChanged reports
 * through onResult whether exactly six characters are present. afterTextChanged, which the
 * platform runs after onTextChanged, passes the complete code to b once the length is six. Each
 * constructor stores the context before calling initView, which needs it to inflate.
 */
package com.jalrevio.wuyoda.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.RequestCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.CommonUtils;

import com.jalrevio.wuyoda.R;

public class CodeEditText extends ConstraintLayout {
    public EditText editText;
    public CodeEditText.OnInputListener inputListener;
    /**
     * Used by initView's inflater, so each constructor sets it before initView runs.
     */
    public Context context;

    public CodeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public EditText getEditText() {
        return editText;
    }

    public void setOnInputListener(CodeEditText.OnInputListener listener) {
        inputListener = listener;
    }


    public final void initView() {
        final AppCompatTextView[] codeViews;
        int i;
        AppCompatTextView codeView;
        // Inflated with attachToRoot false and added through addView only after the watcher is
        // installed.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_code, this, false);
        editText = view.findViewById(R.id.pass_edit_text);

        codeViews = new AppCompatTextView[]{view.findViewById(R.id.number1), view.findViewById(R.id.number2), view.findViewById(R.id.number3), view.findViewById(R.id.number4), view.findViewById(R.id.number5),
                view.findViewById(R.id.number6)};
        // The count 6 matches the six box ids above; the watcher loops use codeViews.length
        // instead.
        for (i = 0; i < 6; i++) {
            codeView = codeViews[i];
            codeView.setTypeface(Typeface.MONOSPACE);
        }
        // Mirror each typed character into its own box and report the full six-character code.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s)   {
                if (TextUtils.isEmpty(s)) {
                    for (int i = 0; i < codeViews.length; i++) {
                        codeViews[i].setText("");
                    }
                } else {
                    for (int i = 0; i < codeViews.length; i++) {
                        if (i < s.length()) {
                            // For "123", boxes one to three show 1, 2 and 3 and the rest are
                            // cleared. Beyond six characters only the first six are shown, and
                            // neither b nor onResult(true) fires, because both require a length of
                            // exactly six.
                            codeViews[i].setText(s.subSequence(i, i + 1));
                        } else {
                            codeViews[i].setText("");
                        }
                    }
                    if (s.length() == 6 && inputListener != null) {
                        inputListener.b(s.toString());
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputListener != null) {
                    // onResult(true) is reported only at exactly six characters, so the next
                    // deletion reports false again.
                    if (!TextUtils.isEmpty(editText.getText()) && editText.getText().length() == 6) {
                        inputListener.onResult(true);
                    } else {
                        inputListener.onResult(false);
                    }
                }
            }
        });
        addView(view);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested after addView, so the field is already attached to this layout when
        // it asks.
        editText.requestFocus();
    }

    public CodeEditText(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    public interface OnInputListener extends RequestCallback<String>, CommonUtils.BooleanCallback {
    }
}
