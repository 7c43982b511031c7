/*
 * Reuses FileProvider as it is; the subclass adds no code.
 */
package com.calridor.guidehdfree2021.customclass;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
