/*
 * Tests the node application form reached from the "my" page. An uncertified user logs in, opens
 * the form through "去认证", and must pick three pictures before a submit succeeds. Each pick is
 * answered by handing a Matisse result back to the activity. Success is judged by the server's
 * "objects" map growing from empty to three entries. tapRow sends a real down and up touch pair,
 * because the list turns touches into item clicks through a touch listener.
 */
package com.evmera.industrial.cz.industrial.certificate.node;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.my.MyPageTestBase;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NodeAplicationActivityTest extends MyPageTestBase {
    @Test
    public void anUncertifiedUserUploadsTheIdCardSidesAndTheLicence() throws Exception {
        login("13900000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA);
        openMyPage();
        assertEquals("去认证", text(main, R.id.btnConfirm));
        tap(main.findViewById(R.id.btnConfirm));
        NodeAplicationActivity node = next(main, NodeAplicationActivity.class);
        View submit = withText(node.getWindow().getDecorView(), "提交");
        // The server's "objects" map, read here, serves as the count of files stored by the
        // upload.
        Map<?, ?> objects = (Map<?, ?>) serverField("objects");

        tap(submit);
        // Submitting with nothing picked is refused with the message for the first required
        // picture.
        assertEquals("必须选择1张法人身份证正面照片", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = node.findViewById(R.id.rcv_pics);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int group = 0; group < 3; group++) {
            // The picking rows are at positions 2*group+1, that is rows 1, 3 and 5 for groups 0, 1
            // and 2.
            tapRow(rows, 2 * group + 1);
            IntentForResult pick = shadowOf(node).getNextStartedActivityForResult();
            assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
            File picture = picture("card" + group + ".jpg", colors[group]);
            // The result carries both the Uri list and the path list under Matisse's extra keys,
            // one picture each.
            shadowOf(node).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                    .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(Uri.fromFile(picture))))
                    .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(picture.getPath()))));
            // group is copied into an effectively final local so the lambda below can use it.
            int picked = group;
            // A group's row loses its "添加文件" text once its picture is shown.
            idleUntil(() -> withText(row(rows, 2 * picked + 1), "添加文件") == null);
        }
        // Picking uploads nothing; files reach the server only on submit.
        assertTrue(objects.isEmpty());
        tap(submit);
        idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Three stored objects, one for each picked picture.
        assertEquals(3, objects.size());
    }

    private static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // the row must already be bound.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    // A finger tap on the list's row, which the list's touch listener turns into an item click
    private void tapRow(RecyclerView rows, int position) throws Exception {
        // 650 ms of real time passes before each tap, to space the taps apart.
        Thread.sleep(650);
        View row = row(rows, position);
        // The row's centre is worked out from getLeft and getTop, which are relative to the list,
        // and so in the coordinates the list's touch handling expects.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the work posted by the click before the caller inspects the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
