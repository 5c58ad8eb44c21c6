/*
 * Forwards a CheckBox's checked-state changes to the ReplyCommand bound through the
 * onCheckedChangedCommand attribute, passing the new checked value.
 */
package com.basic.library.binding.checkbox;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.BindingAdapter;

import com.basic.library.command.ReplyCommand;

public class CheckBoxBindings {
    @BindingAdapter(value = {"onCheckedChangedCommand"
    }, requireAll = false)
    public static void bindOnCheckedChanged(CheckBox view, final ReplyCommand<Boolean> clickCommand) {
        // A CompoundButton holds one checked-change listener, so this replaces any earlier one. b
        // is true when the box has just become checked.
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                clickCommand.executeWith(b);
            }
        });
    }
}
