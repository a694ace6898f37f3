/*
 * Inherits all of FileProvider's behaviour unchanged and serves only as a separate provider class.
 */
package com.gm.health.provider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
