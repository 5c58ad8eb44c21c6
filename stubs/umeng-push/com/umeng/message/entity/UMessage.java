// Stand-in for Umeng push's UMessage: the fields of a push message (the app reads them through Gson).
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public static final String DISPLAY_TYPE_CUSTOM = "custom";

    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public Map<String, String> extra;
    public boolean clickOrDismiss;
}
