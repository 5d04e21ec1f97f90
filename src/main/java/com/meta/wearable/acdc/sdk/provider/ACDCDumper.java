/*
 * Contract for writing a diagnostic text dump to a PrintWriter.
 */
package com.meta.wearable.acdc.sdk.provider;

import java.io.PrintWriter;

public interface ACDCDumper {
    void dump(PrintWriter writer);
}
