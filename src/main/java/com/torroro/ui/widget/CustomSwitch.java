/*
 * A SwitchCompat that keeps its change listener in its own field and calls it from the setChecked
 * override rather than handing it to the superclass.
 */
package com.torroro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import com.torroro.words.R;

/**
 * Switch that notifies its listener from setChecked; setCheckedProgrammatically skips the listener.
 */
public final class CustomSwitch extends SwitchCompat {

  public CompoundButton.OnCheckedChangeListener checkedChangeListener;

  public CustomSwitch(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.switchStyle);
  }

  public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setChecked(boolean checked) {
    // The superclass updates the state first, so the listener already sees the new value through
    // isChecked.
    super.setChecked(checked);
    // Fires on every setChecked call, including when the state does not change.
    CompoundButton.OnCheckedChangeListener listener = checkedChangeListener;
    if (listener != null) {
      listener.onCheckedChanged(this, checked);
    }
  }

  public final void setCheckedProgrammatically(boolean checked) {
    super.setChecked(checked);
  }

  @Override public void setOnCheckedChangeListener(
      CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    this.checkedChangeListener = checkedChangeListener;
  }
}
