/*
 * Stand-in for NBZxing (com.ailiwean.core), which no registry serves: only the members this app
 * calls. The text read from a scanned code.
 */
package com.ailiwean.core;

public class Result {
    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
