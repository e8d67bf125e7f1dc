/*
 * Builds a compound amount control from three children: a decrement button, a number field and an
 * increment button. The amount field holds the last accepted value; the button listeners call
 * setAmount with that value plus or minus one, setAmount clamps below 1 to 1 and writes the text,
 * and the text watcher parses the text, stores it in amount and notifies the listener when it
 * changed. The amount, field and listener are package-visible so these helper classes can read and
 * write them.
 */
package com.zenrovio.blibrary_wos;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrovio.blibrary_wos.util.Logger;

/**
 * A view that allows the user to select an amount.
 */
public class AmountPickerView extends LinearLayout {

	OnAmountChangedListener listener;
	/**
	 * Starts at 1; setAmount and the text watcher both keep it at least 1.
	 */
	int amount = 1;
	/**
	 * These initializers run after the superclass constructor, so getContext() already returns the
	 * context here.
	 */
	private TextView decreaseButton = new TextView(getContext());
	EditText amountInput = new EditText(getContext());
	private TextView increaseButton = new TextView(getContext());

	public AmountPickerView(Context context) {
		this(context, null);
	}

	public AmountPickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AmountPickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Adding order sets left-to-right order: decrement, input, increment.
		addView(decreaseButton);
		addView(amountInput);
		addView(increaseButton);

		// Gives every child the same background drawable the container has.
		setBg(getBackground());

		initViews();
	}

	private void setBg(Drawable d) {
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			v.setBackgroundDrawable(d);
		}
	}

	/**
	 * Resets each child's params on every measure: width 0 with weight 1 splits the width equally,
	 * so a 300 px row gives each child 100 px, and height fills the parent.
	 */
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setSize(decreaseButton);
		setSize(increaseButton);
		setSize(amountInput);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	private void setSize(View v) {
		// The cast holds because children added to a LinearLayout get LinearLayout.LayoutParams.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
		lp.width = 0;
		lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
		lp.weight = 1;
		v.setLayoutParams(lp);
	}

	private void initViews() {
		styleButton(decreaseButton);
		decreaseButton.setText("");
		decreaseButton.setTextSize(18.f);
		decreaseButton.setOnClickListener(new DecrementClickListener(this));

		styleButton(increaseButton);
		increaseButton.setText("");
		increaseButton.setTextSize(18.f);
		increaseButton.setOnClickListener(new IncrementClickListener(this));

		setupInput();
	}

	private void styleButton(TextView button) {
		button.setClickable(true);
		button.setGravity(Gravity.CENTER);
		button.setTextSize(18.f);
	}

	private void setupInput() {
		amountInput.setInputType(InputType.TYPE_CLASS_NUMBER );
		amountInput.setGravity(Gravity.CENTER);
		amountInput.setTextSize(18.f);
		// The initial text is set before the watcher is attached, so it doesn't reach the
		// listener.
		setAmount(amount);
		amountInput.addTextChangedListener(new AmountTextWatcher(this));
	}

	/** Sets the amount of a view. */
	public void setAmount(int amount) {
		// A decrement at 1 asks for 0, which becomes 1 here.
		if (amount < 1) {
			amount = 1;
		}
		// setText runs the text watcher synchronously, so amount and the listener are updated
		// before the next line sets the same value.
		amountInput.setText(String.valueOf(amount));
		this.amount = amount;
	}

	/** Gets the amount of a view. */
	public int getAmount() {
		// Reads the text field, not the stored field; text that doesn't parse as an int, such as
		// empty text or a number past the int range, yields 1.
		int amount;
		try {
			amount = Integer.parseInt(amountInput.getText().toString());
		} catch (NumberFormatException exception) {
			Logger.logException("", exception);
			amount = 1;
		}
		return amount;
	}

	/**
	 * Sets a listener for watching a TextView.
	 */
	public void setOnAmountChangedListener(OnAmountChangedListener onAmountChangedListener) {
		// Replaces any earlier listener; passing null stops notifications.
		this.listener = onAmountChangedListener;
	}

	/**
	 * Listener for watching a TextView for changes.
	 */
	public interface OnAmountChangedListener {

		/**
		 * Called when the value of a TextView is changed.
		 *
		 * @param amount The new value of the TextView.
		 */
		void onAmountChanged(int amount);
	}
}
