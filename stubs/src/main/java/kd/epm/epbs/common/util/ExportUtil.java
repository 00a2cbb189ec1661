/* Stand-in for the base module's export utilities (kd.epm.epbs): writes a workbook to a file for download. */
package kd.epm.epbs.common.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.poi.ss.usermodel.Workbook;

public class ExportUtil {

    private static Path folder = Paths.get(System.getProperty("java.io.tmpdir"));

    /** The host's setting: the folder export files go to (the system temp folder by default). */
    public static void setFolder(Path folder) {
        ExportUtil.folder = folder;
    }

    /** Writes the workbook to fileName (".xlsx" added when missing) in the export folder; returns the file's path. */
    public static String writeFile(Workbook workbook, String fileName) throws IOException {
        String name = fileName.endsWith(".xlsx") ? fileName : fileName + ".xlsx";
        Path file = folder.resolve(name);
        try (OutputStream out = Files.newOutputStream(file)) {
            workbook.write(out);
        }
        return file.toString();
    }
}
