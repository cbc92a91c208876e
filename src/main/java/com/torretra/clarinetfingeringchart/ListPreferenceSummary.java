/*
 * List preference whose summary shows the label of the selected entry instead of any text passed
 * in, and which refreshes that summary whenever a new value is set.
 */
package com.torretra.clarinetfingeringchart;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class ListPreferenceSummary extends ListPreference {

    public ListPreferenceSummary(Context context) {
        super(context);
    }

    public ListPreferenceSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSummary(CharSequence summary) {
        super.setSummary(getEntry());
    }

    @Override
    public void setValue(String _value) {
        super.setValue(_value);
        setSummary(_value);
    }
}
