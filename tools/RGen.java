/*
 * Generates one R.java per library package so that library code compiles against the resource ids
 * the app's aapt2 run assigned. First, the app's R.txt is read into a map of "type name" to value.
 * Then each library directory under aarDir contributes the symbol keys from its own R.txt, grouped
 * by the package named in its manifest. Libraries that share a package are merged into one set.
 * Finally, each package's keys are looked up in the app map and written out. Because TreeMap and
 * TreeSet order every loop, the generated files come out the same on every run.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build tool: writes one R.java per library (AAR) package with that library's symbols and the final ids
 * that aapt2 gave them in the app's R.txt. Usage: java tools/RGen.java <aarDir> <appRTxt> <outDir> <appPackage>
 */
public class RGen {
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]);
        Map<String, String> appSymbols = read(Paths.get(args[1]));
        Path outDir = Paths.get(args[2]);
        String appPackage = args[3];
        Map<String, TreeSet<String>> symbolsByPackage = new TreeMap<>();
        try (Stream<Path> libs = Files.list(aarDir)) {
            for (Path lib : (Iterable<Path>) libs.sorted()::iterator) {
                Path rTxt = lib.resolve("R.txt");
                Path manifest = lib.resolve("AndroidManifest.xml");
                // A library with no R.txt, an empty one, or no manifest declares no resources here
                // and is skipped.
                if (!Files.exists(rTxt) || Files.size(rTxt) == 0 || !Files.exists(manifest)) {
                    continue;
                }
                Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
                // Only the first package="..." match in the manifest counts. A manifest without
                // one is skipped, and so is the app's own package, so this tool never writes the
                // app's R class.
                if (!m.find() || m.group(1).equals(appPackage)) {
                    continue;
                }
                // Only the keys are kept from a library's R.txt; its own ids are discarded, since
                // the values written later come from the app's R.txt.
                symbolsByPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>()).addAll(read(rTxt).keySet());
            }
        }
        for (Map.Entry<String, TreeSet<String>> entry : symbolsByPackage.entrySet()) {
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String key : entry.getValue()) {
                String value = appSymbols.get(key);
                // A symbol the library lists but the app's R.txt lacks gets no field. If every
                // symbol is missing, the package still gets an R.java with an empty class R.
                if (value == null) {
                    continue;
                }
                // A key such as "string app_name" splits into a nested class name ("string") and a
                // field name ("app_name").
                String[] parts = key.split(" ");
                StringBuilder body = classes.computeIfAbsent(parts[0], k -> new StringBuilder());
                // Styleable values keep their "{ ... }" text, which is used as the array
                // initializer of an int[] field.
                if (value.startsWith("{")) {
                    body.append("        public static final int[] ").append(parts[1]).append(" = ")
                            .append(value).append(";\n");
                } else {
                    body.append("        public static final int ").append(parts[1]).append(" = ").append(value).append(";\n");
                }
            }
            StringBuilder out = new StringBuilder("package ").append(entry.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> cls : classes.entrySet()) {
                out.append("    public static final class ").append(cls.getKey()).append(" {\n")
                        .append(cls.getValue()).append("    }\n");
            }
            out.append("}\n");
            // Package dots become folders, e.g. com.example.lib gives
            // outDir/com/example/lib/R.java. An existing file there is replaced.
            Path file = outDir.resolve(entry.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.write(file, out.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Reads "int type name value" and "int[] styleable name { ... }" lines into "type name" -> value. */
    private static Map<String, String> read(Path rTxt) throws IOException {
        Map<String, String> symbols = new LinkedHashMap<>();
        List<String> lines = Files.readAllLines(rTxt, StandardCharsets.UTF_8);
        for (String line : lines) {
            // The limit of 4 keeps everything after the name together. For example, "int[]
            // styleable View { 0x7f010001, 0x7f010002 }" gives the key "styleable View" and the
            // value "{ 0x7f010001, 0x7f010002 }". Lines with fewer than four parts are ignored,
            // and a repeated key keeps its last value.
            String[] parts = line.trim().split(" ", 4);
            if (parts.length == 4) {
                symbols.put(parts[1] + " " + parts[2], parts[3].trim());
            }
        }
        return symbols;
    }
}
