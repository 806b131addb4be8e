/*
 * Greedily inserts line breaks between space-separated words so that each line fits a pixel width
 * measured with a Paint, and decodes a few HTML entities. Both wordWrap overloads run the same
 * loop and differ only in where the width comes from.
 */
package com.solbenor.gcm.util;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;

public class HtmlUtils {
    /**
     * The width is the screen width from DisplayUtils minus padding. Empty or null content gives
     * "". Every word keeps a trailing space, so any non-empty result ends in " ".
     */
    public static String wordWrap(Context context, Paint paint, int padding, String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String formattedContent = "";
        float maxWidth = DisplayUtils.getScreenWidth() - padding;
        for (String word : content.split(" ")) {
            String rawContent = "";
            // Only the current last line is measured, and earlier lines stay fixed. On the first
            // pass "" splits to a single empty element.
            String[] lines = formattedContent.split("[\n]");
            if (!TextUtils.isEmpty(lines[lines.length - 1])) {
                rawContent = rawContent + lines[lines.length - 1];
            }
            String word2 = word;
            String testString = rawContent + word2;
            // breakText returns how many characters fit, so a smaller count means the word
            // overflows. If 10 characters fit, "aa bb " plus "ccccc" is 11, giving "aa bb \nccccc
            // ". An overlong word stays whole, and as the first word it yields a leading "\n".
            if (paint.breakText(testString, true, maxWidth, null) < testString.length()) {
                String formattedContent2 = formattedContent + "\n";
                formattedContent = formattedContent2 + word2 + " ";
            } else {
                formattedContent = formattedContent + word2 + " ";
            }
        }
        return formattedContent;
    }

    /**
     * Same loop as the other overload, but the width is the caller's maxWidth minus padding.
     */
    public static String wordWrap(Context context, Paint paint, float maxWidth, int padding, String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String formattedContent = "";
        for (String word : content.split(" ")) {
            String rawContent = "";
            String[] lines = formattedContent.split("[\n]");
            if (!TextUtils.isEmpty(lines[lines.length - 1])) {
                rawContent = rawContent + lines[lines.length - 1];
            }
            String word2 = word;
            String testString = rawContent + word2;
            if (paint.breakText(testString, true, maxWidth - ((float) padding), null) < testString.length()) {
                String formattedContent2 = formattedContent + "\n";
                formattedContent = formattedContent2 + word2 + " ";
            } else {
                formattedContent = formattedContent + word2 + " ";
            }
        }
        return formattedContent;
    }

    /**
     * &amp; is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<". A null html throws.
     */
    public static String replaceHtml(String html) {
        return html.replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&apos;", "'").replace("&quot;", "\"").replace("&amp;", "&");
    }
}
