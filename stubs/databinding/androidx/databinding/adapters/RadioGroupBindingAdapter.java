// Stand-in for androidx.databinding.adapters.RadioGroupBindingAdapter: android:checkedButton.
package androidx.databinding.adapters;

import android.widget.RadioGroup;

public class RadioGroupBindingAdapter {
    public static void setCheckedButton(RadioGroup view, int id) {
        if (id != view.getCheckedRadioButtonId()) view.check(id);
    }
}
