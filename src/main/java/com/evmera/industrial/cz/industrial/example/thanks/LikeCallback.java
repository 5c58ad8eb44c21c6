/*
 * Applies a successful like or unlike response to the local row: it flips todayLikes, moves likes
 * by one, and redraws that row.
 */
package com.evmera.industrial.cz.industrial.example.thanks;

import com.basic.library.bean.DataResultNew;
import com.basic.library.net.http.RequestClient;
import com.evmera.industrial.cz.bean.ThanksInfo;

public final class LikeCallback extends RequestClient.ResponseCallback<DataResultNew<?>> {

    final ThanksInfo info;
    final ThanksViewModel model;
    final int position;

    LikeCallback(final ThanksInfo info, final ThanksViewModel model, final int position) {
        this.info = info;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onSuccess(DataResultNew<?> response) {
        // The flag is flipped first, so its new value picks the direction. For example, 5 likes
        // and not yet liked becomes liked with 6, and a second success brings it back to 5.
        info.setTodayLikes(!info.getTodayLikes());
        if (info.getTodayLikes()) {
            info.setLikes(info.getLikes() + 1);
        } else {
            info.setLikes(info.getLikes() - 1);
        }

        // The position captured at request time decides which row is redrawn.
        model.getAdapter().notifyItemChanged(position);
    }
}
