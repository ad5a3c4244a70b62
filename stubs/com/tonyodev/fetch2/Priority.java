// A small working replacement of Fetch2 for this app (downloads done with OkHttp): which queued
// download starts first.
package com.tonyodev.fetch2;

public enum Priority {
    LOW(-1), NORMAL(0), HIGH(1);

    private final int value;

    Priority(int value) { this.value = value; }

    public int getValue() { return value; }
}
