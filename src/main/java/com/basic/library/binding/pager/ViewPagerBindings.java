/*
 * Data-binding adapters for ViewPager that set the offscreen page limit and the current page, and
 * relay page-change callbacks to up to three ReplyCommands. bindPageListeners wraps the commands
 * in one PageListener. That listener null-checks each command, so any subset of the three
 * attributes can be bound. It also records the latest scroll state and hands it along with each
 * scroll event.
 */
package com.basic.library.binding.pager;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.command.ReplyCommand;

public class ViewPagerBindings {

    @BindingAdapter("offscreenPageLimit")
    public static void setOffscreenLimit(ViewPager pager, int count) {
        // count is how many pages on each side of the current one the pager keeps created.
        pager.setOffscreenPageLimit(count);
    }

    @BindingAdapter(value = {"onPageScrolledCommand", "onPageSelectedCommand", "onPageScrollStateChangedCommand"}, requireAll = false)
    public static void bindPageListeners(final ViewPager pager,
                                         final ReplyCommand<PageScrollInfo> onPageScrolledCommand,
                                         final ReplyCommand<Integer> onPageSelectedCommand,
                                         final ReplyCommand<Integer> onPageScrollStateChangedCommand) {
        PageListener pageListener = new PageListener(
                onPageScrolledCommand,
                onPageSelectedCommand,
                onPageScrollStateChangedCommand
        );
        // addOnPageChangeListener adds to the pager's existing listeners rather than replacing
        // them, so every call of this adapter registers one more listener.
        pager.addOnPageChangeListener(pageListener);
    }

    @BindingAdapter(value = {"currentItem", "smoothScroll"}, requireAll = false)
    public static void setCurrentPage(ViewPager pager, int page, boolean smooth) {
        // If smoothScroll is left out, smooth is false and the pager jumps straight to the page
        // without animating.
        pager.setCurrentItem(page, smooth);
    }

    public static class PageScrollInfo {
        public PageScrollInfo(float position, float positionOffset,
                              int positionOffsetPixels, int state) {
        }
    }

    /**
     * Turns ViewPager callbacks into ReplyCommand calls; any of the three commands may be null and
     * is then skipped.
     */
    private static class PageListener implements ViewPager.OnPageChangeListener {

        private ReplyCommand<PageScrollInfo> onPageScrolledCommand;
        private ReplyCommand<Integer> onPageSelectedCommand;
        private ReplyCommand<Integer> onPageScrollStateChangedCommand;
        /**
         * The latest value from onPageScrollStateChanged, 0 until the first change. ViewPager uses
         * 0 for idle, 1 for dragging and 2 for settling.
         */
        private int state;

        public PageListener(ReplyCommand<PageScrollInfo> onPageScrolledCommand,
                            ReplyCommand<Integer> onPageSelectedCommand,
                            ReplyCommand<Integer> onPageScrollStateChangedCommand) {
            this.onPageScrolledCommand = onPageScrolledCommand;
            this.onPageSelectedCommand = onPageSelectedCommand;
            this.onPageScrollStateChangedCommand = onPageScrollStateChangedCommand;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (onPageScrolledCommand != null) {
                // position is widened to float, and the stored state is sent with it. For example,
                // page 2 dragged 40% toward the next page while the finger is down gives 2.0, 0.4
                // and state 1.
                onPageScrolledCommand.executeWith(new PageScrollInfo(
                        position, positionOffset, positionOffsetPixels, state));
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (onPageSelectedCommand != null) {
                onPageSelectedCommand.executeWith(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int newState) {
            // The state is stored before the command runs, so every later onPageScrolled event
            // carries the new state.
            state = newState;
            if (onPageScrollStateChangedCommand != null) {
                onPageScrollStateChangedCommand.executeWith(newState);
            }
        }
    }
}
