/*
 * Sends the id of a RadioGroup's newly checked button to the ReplyCommand bound through
 * onCheckedChangedCommand.
 */
package com.basic.library.binding.radio;

import android.widget.RadioGroup;

import androidx.databinding.BindingAdapter;

import com.basic.library.command.ReplyCommand;

public class RadioGroupBindings {

    @BindingAdapter(value = {"onCheckedChangedCommand"
    }, requireAll = false)
    public static void bindCheckedIndex(RadioGroup view, final ReplyCommand<Integer> clickCommand) {
        // i is the id of the checked view, or -1 when the group's selection is cleared.
        view.setOnCheckedChangeListener((radioGroup, i) -> clickCommand.executeWith(i));
    }

}
