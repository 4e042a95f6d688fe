/*
 * Opening tags push their output offset and attributes on a stack; the matching close pops the
 * innermost entry and spans the text between the two offsets. attribute reaches the attributes by
 * reflection on TagSoup's current element, and any failure gives null, which simply skips that
 * span.
 */
package com.calnenia.taobu.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Html.fromHtml handler for one custom tag (for example "tnfont") that takes a colour
 * (color='#rrggbb') and a size in pixels (size='40') for the text it encloses. Html passes no
 * attributes to a TagHandler, so they are read from the element its parser has just opened.
 */
public class FontTagHandler implements Html.TagHandler {

    private final String tagName;
    /**
     * Entries are {start offset as text, color or null, size or null}; a stack so nested tags
     * close in the right order.
     */
    private final Deque<String[]> open = new ArrayDeque<>();

    public FontTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Html calls the handler for every tag it does not know; other tags pass through
        // untouched.
        if (!tagName.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            open.push(new String[]{String.valueOf(output.length()),
                    attribute(xmlReader, "color"), attribute(xmlReader, "size")});
            return;
        }
        // A closing tag with no opener is ignored.
        if (open.isEmpty()) {
            return;
        }
        String[] start = open.pop();
        // Example: opening after "Hi " and closing after "abc" spans offsets 3 to 6.
        int from = Integer.parseInt(start[0]);
        int to = output.length();
        // An empty pair such as <tnfont></tnfont> adds no span.
        if (from >= to) {
            return;
        }
        // Integer.parseInt's NumberFormatException is an IllegalArgumentException, so a bad size
        // is caught here too; a colour already set stays.
        try {
            if (start[1] != null) {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(start[1])), from, to,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (start[2] != null) {
                output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(start[2].trim())), from, to,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (IllegalArgumentException e) {
            // A colour or size that does not parse leaves the text as it is.
        }
    }

    /**
     * The attribute of the element the parser (TagSoup) is opening, or null.
     */
    private static String attribute(XMLReader reader, String name) {
        try {
            Object element = field(reader, "theNewElement");
            Object atts = field(element, "theAtts");
            String[] data = (String[]) field(atts, "data");
            int length = (Integer) field(atts, "length");
            for (int i = 0; i < length; i++) {
                // AttributesImpl keeps five strings per attribute (uri, local name, qualified
                // name, type, value), so index i*5+1 is the local name and i*5+4 the value.
                if (name.equals(data[i * 5 + 1])) {
                    return data[i * 5 + 4];
                }
            }
        } catch (Exception e) {
            // Another parser: no attributes to read.
        }
        return null;
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the exact class, so a subclass of the parser's types ends
        // in the catch and null.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
