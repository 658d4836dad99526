package app.launcher;

import java.util.Arrays;
import java.util.List;

/** The open-licence font families offered for download, monospaced ones first. */
public final class FontCatalog {
    public static final List monoFonts = Arrays.asList("Roboto Mono", "JetBrains Mono", "IBM Plex Mono", "Space Mono", "Source Code Pro");
    public static final List sansFonts = Arrays.asList("Inter", "Roboto", "Open Sans", "Lato", "Work Sans");

    private FontCatalog() {
    }
}
