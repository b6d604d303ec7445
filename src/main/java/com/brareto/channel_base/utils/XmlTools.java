/*
 * Reads one setting from the channel_config.xml asset, returning the text of the first element
 * whose tag name equals the key.
 */
package com.brareto.channel_base.utils;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class XmlTools {

    private static final String CONFIG_FILE = "channel_config.xml";

    public static String getXmlTagWithKey(Context context, String key) {
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && key.equals(parser.getName())) {
                    return parser.nextText();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means either no tag matched or the read failed, for example a missing asset, or a
        // tag with child elements where nextText throws.
        return null;
    }
}
