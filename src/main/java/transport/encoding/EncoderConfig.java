/*
 * Holds one shared ConfigAdapter, created once when the class loads.
 */
package transport.encoding;

import config.ConfigAdapter;

public abstract class EncoderConfig {
    public static final ConfigAdapter ENCODER_CONFIG = new ConfigAdapter(19);
}
