/*
 * Starts the edit screen with a title and a current text as intent extras. It checks that the
 * field is prefilled and that its hint is built from the title, then types new text and taps the
 * confirm button. It expects the screen to finish with result code 200 and the new text in the
 * result's "text" extra.
 */
package com.evmera.industrial.cz.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EditTextActivityTest extends AppTestBase {
    @Test
    public void editedTextComesBackWithResult200() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTextActivity.class)
                .putExtra("title", "用户姓名").putExtra("text", "张三");
        EditTextActivity edit = Robolectric.buildActivity(EditTextActivity.class, intent).setup().get();
        // The condition never holds, so the call only gives queued main-thread work a chance to
        // run before the field is read.
        idleUntil(() -> false);
        EditText field = edit.findViewById(R.id.et_edit_text);
        assertEquals("张三", field.getText().toString());
        assertEquals("请输入用户姓名", field.getHint().toString());
        field.setText("李四");
        Screens.withText(edit.getWindow().getDecorView(), "确定").performClick();
        assertTrue(edit.isFinishing());
        assertEquals(200, shadowOf(edit).getResultCode());
        assertEquals("李四", shadowOf(edit).getResultIntent().getStringExtra("text"));
    }
}
