/*
 * Captures what utils/Test.main prints to standard output and compares it line by line. System.out
 * is swapped for an in-memory stream and restored in a finally block, so a throwing main does not
 * leave output redirected for later tests.
 */
package com.lanrotra.upb.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class IndustryTreeTest {

    /** utils/Test prints each industry code's parent, depth first. */
    @Test
    public void printsParentOfEachCode() {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            com.lanrotra.upb.utils.Test.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        // The limit -1 keeps trailing empty strings, so indexes line up with printed lines; the
        // first line is expected to be empty.
        String[] lines = out.toString().split("\n", -1);
        assertEquals("", lines[0]);
        assertEquals("A", lines[1]);
        for (int i = 2; i < 10; i++) {
            assertEquals("01", lines[i]);
        }
        assertEquals("A", lines[10]);
    }
}
