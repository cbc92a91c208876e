/*
 * A dialog preference that lets the user pick an integer on a seek bar between a minimum and a
 * maximum taken from XML attributes, and stores it as a persisted int. Opening the dialog loads
 * the stored value and shows it as an offset from the minimum. Each drag updates the current value
 * and its label. A positive close persists that value and notifies listeners, while setValue
 * clamps, persists and notifies without a dialog.
 */
package com.torretra.clarinetfingeringchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public final class SeekBarPreferenceSoundVolume extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

    private static final int DEFAULT_MIN_VALUE = 0;
    private static final int DEFAULT_MAX_VALUE = 100;
    private static final int DEFAULT_CURRENT_VALUE = 80;

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String ATTR_MIN_VALUE = "minValueSoundVolume";
    private static final String ATTR_MAX_VALUE = "maxValueSoundVolume";
    private static final String ATTR_DEFAULT_VALUE = "defaultValue";
    private static final String PREFERENCE_NS = "http://schemas.android.com/apk/res/com.torretra.clarinetfingeringchart";

    public SeekBarPreferenceSoundVolume(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The bounds come from the app's own namespace and the default from the android namespace,
        // falling back to 0, 100 and 80 when an attribute is absent.
        mminValue = attrs.getAttributeIntValue(PREFERENCE_NS, ATTR_MIN_VALUE, DEFAULT_MIN_VALUE);
        mmaxValue = attrs.getAttributeIntValue(PREFERENCE_NS, ATTR_MAX_VALUE, DEFAULT_MAX_VALUE);
        mdefaultValue = attrs.getAttributeIntValue(ANDROID_NS, ATTR_DEFAULT_VALUE, DEFAULT_CURRENT_VALUE);
    }

    @Override
    public CharSequence getSummary() {
        // The summary text is used as a format string, so a summary of "Volume %d" with a stored
        // value of 80 shows "Volume 80".
        final String summary = super.getSummary().toString();
        return String.format(summary, getPersistedInt(mdefaultValue));
    }

    @Override
    protected View onCreateDialogView() {
        // The stored value is re-read on every opening, so a drag from a cancelled dialog is not
        // shown the next time.
        mCurrentValue = getPersistedInt(mdefaultValue);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.seek_bar_preference_sound_volume, null);

        TextView mMaxText = layout.findViewById(R.id.tv_max_text);
        mMaxText.setText(Integer.toString(mmaxValue));
        TextView mMinText = layout.findViewById(R.id.tv_min_text);
        mMinText.setText(Integer.toString(mminValue));

        mSeekBar = layout.findViewById(R.id.seek_bar);
        // The seek bar always starts at 0, so it spans max minus min steps; with min 20, max 100
        // and value 80 it gets max 80 and progress 60.
        mSeekBar.setMax(mmaxValue - mminValue);
        mSeekBar.setProgress(mCurrentValue - mminValue);
        // The listener is attached after setProgress, so the initial progress does not reach
        // onProgressChanged while mValueText is still unassigned.
        mSeekBar.setOnSeekBarChangeListener(this);

        mValueText = layout.findViewById(R.id.tv_display_value);
        mValueText.setText(Integer.toString(mCurrentValue));

        return layout;
    }

    @Override
    protected void onDialogClosed(final boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        // return if change was cancelled
        if (!positiveResult) {
            return;
        }

        // persist current value if needed
        if (shouldPersist()) {
            // On a cancel nothing is stored, although mCurrentValue keeps the dragged value until
            // the dialog is opened again.
            persistInt(mCurrentValue);
        }

        // notify
        notifyChanged();
    }

    @Override
    protected Object onGetDefaultValue(final TypedArray ta, final int index) {
        // Reads the XML default as an int, using 0 when the attribute cannot be read.
        return ta.getInt(index, DEFAULT_MIN_VALUE);
    }

    @Override
    public void onProgressChanged(final SeekBar seek, final int value, final boolean fromTouch) {
        // Converts the bar offset back to a value: progress 60 with min 20 gives 80.
        mCurrentValue = mminValue + value;
        mValueText.setText(Integer.toString(mCurrentValue));
    }

    @Override
    protected void onSetInitialValue(final boolean restore, final Object defaultValue) {
        // On restore the stored value is read with 0 as the fallback; otherwise the XML default
        // must be an Integer for this cast.
        setValue(restore ? getPersistedInt(DEFAULT_MIN_VALUE) : (Integer) defaultValue);
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seek) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seek) {
    }

    /**
     * Values above the maximum become the maximum and negative values become the minimum. Storing
     * and notifying happen only when the result differs from mCurrentValue, so 150 with max 100
     * stores 100.
     */
    public void setValue(int value) {
        // keep value in limits
        if (value > mmaxValue) {
            value = mmaxValue;
        }
        if (value < 0) {
            value = mminValue;
        }
        // check if value differs
        if (value != mCurrentValue) {
            // update
            mCurrentValue = value;
            // persist
            persistInt(value);
            // notify
            notifyChanged();
        }
    }

    private TextView mValueText;
    private final int mminValue;
    private final int mmaxValue;
    /**
     * Fallback used when the summary and the dialog read the stored value.
     */
    private int mdefaultValue;
    private int mCurrentValue;
    private SeekBar mSeekBar;

}
