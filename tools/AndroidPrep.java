/*
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) in place of the Android Gradle plugin.
 *
 * 1. Unpacks each AAR that maven-dependency-plugin copied: the classes of classes.jar and libs/*.jar go to
 *    target/classes (test-only AARs to target/test-classes), the res folder to target/android-prep/res.
 * 2. Rewrites library resources that Debian's aapt (v1, linked against the API 29 framework) cannot read:
 *    drops res folders qualified vNN above the framework's API, inlines <macro>, writes <id name> as
 *    <item type="id">, percent dimens as fractions, hoists attrs that several libraries define into one
 *    definition, declares ids that are used as @id/x up front, and renames styleable entries android:X whose
 *    attr the framework lacks to a local android_X. Every change is logged to target/android-prep-api-rewrites.txt.
 * 3. Runs aapt: R.java for the app package and target/resources.ap_.
 * 4. Writes a thin R for each library package whose nested classes extend the app's.
 * 5. Writes com/android/tools/test_config.properties for Robolectric.
 *
 * Usage: java tools/AndroidPrep.java <basedir> <package> <framework-res.apk>
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Stands in for the Android Gradle plugin's resource step so Robolectric tests can run under plain
 * Maven. main runs in a fixed order: a fingerprint check that may skip everything, then unpacking
 * AARs, rewriting their resources, running aapt, writing library R classes, and writing the
 * Robolectric config. The order matters: rewrite needs the unpacked res folders and creates the
 * hoisted folder that aapt is given, and thinLibraryRs reads the R.java that aapt generates. The
 * static paths and package are set once at the start of main and read by every other method, while
 * log collects entries during rewrite and is written near the end of main.
 */
public class AndroidPrep {
    /**
     * base is made absolute so that base.relativize(...) in the log entries and the paths written
     * into test_config.properties do not depend on the working directory.
     */
    static Path base, target, prep;
    static String appPackage;
    static Path framework;
    static final List<String> log = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        appPackage = args[1];
        framework = Paths.get(args[2]);
        target = base.resolve("target");
        prep = target.resolve("android-prep");
        // test-aars also holds the main AARs, so test-only AARs are the ones whose file name is
        // not among the main ones; each AAR is then unpacked only once.
        List<Path> mainAars = list(target.resolve("aars"));
        List<Path> allAars = list(target.resolve("test-aars"));
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> testAars = allAars.stream().filter(p -> !mainNames.contains(p.getFileName().toString()))
                .collect(Collectors.toList());

        // The stamp is written last in main, so a run that fails anywhere before that leaves the
        // old or no stamp, and the next run rebuilds.
        String fingerprint = fingerprint(mainAars, testAars);
        Path stamp = prep.resolve("fingerprint");
        if (Files.exists(stamp) && Files.readString(stamp).equals(fingerprint)
                && Files.exists(target.resolve("resources.ap_"))
                && Files.exists(target.resolve("classes")) && Files.exists(target.resolve("test-classes"))) {
            System.out.println("AndroidPrep: up to date");
            return;
        }
        // Earlier rewritten res folders and generated R files are removed so that nothing from a
        // previous AAR set survives; target/classes is not cleared.
        deleteTree(prep);
        deleteTree(target.resolve("generated-sources/r"));
        Files.createDirectories(prep);

        int api = frameworkApi();
        Set<String> publicNames = frameworkPublicNames();

        Map<String, Path> resDirs = new LinkedHashMap<>();
        Set<String> libPackages = new TreeSet<>();
        for (Path aar : mainAars) unpack(aar, target.resolve("classes"), resDirs, libPackages);
        for (Path aar : testAars) unpack(aar, target.resolve("test-classes"), resDirs, libPackages);
        // One fixed package is given a library R even though no unpacked manifest supplied it;
        // removing the app's own package keeps thinLibraryRs from overwriting the R that aapt
        // generates.
        libPackages.add("com.appsflyer");
        libPackages.remove(appPackage);

        rewrite(resDirs, api, publicNames);

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -m places R.java under package folders in -J, and --auto-add-overlay lets later -S
        // folders add resources rather than only override existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework.toString()));
        Path appRes = base.resolve("src/main/res");
        // aapt gives earlier -S folders precedence, so app resources win over the hoisted
        // definitions, and both win over library folders, which follow in unpack order.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        cmd.add("-S"); cmd.add(prep.resolve("hoisted").toString());
        for (Path dir : resDirs.values()) { cmd.add("-S"); cmd.add(dir.toString()); }
        cmd.addAll(List.of("-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        thinLibraryRs(rDir, libPackages);
        writeTestConfig();
        Files.write(target.resolve("android-prep-api-rewrites.txt"), log);
        Files.writeString(stamp, fingerprint);
        System.out.println("AndroidPrep: " + mainAars.size() + " AARs, " + testAars.size() + " test-only, "
                + resDirs.size() + " res dirs, R for " + appPackage + " and " + libPackages.size() + " library packages");
    }

    /**
     * Sorted so that the fingerprint and the order of resDirs, and therefore of aapt's -S folders,
     * stay stable from run to run.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Hashes each input's path, plus its size and modification time for regular files, not its
     * contents; a file edited without changing its size or timestamp is not noticed. The tool's
     * own source is included so that changes to the rewrites force a rebuild.
     */
    static String fingerprint(List<Path> mainAars, List<Path> testAars) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> inputs = new ArrayList<>(mainAars);
        inputs.addAll(testAars);
        inputs.add(base.resolve("src/main/AndroidManifest.xml"));
        inputs.add(base.resolve("tools/AndroidPrep.java"));
        inputs.add(framework);
        Path res = base.resolve("src/main/res");
        // Every path under src/main/res is listed, directories included, so adding or removing a
        // file changes the hash even when no other input changes.
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) { s.sorted().forEach(inputs::add); }
        for (Path in : inputs) {
            md.update(in.toString().getBytes(StandardCharsets.UTF_8));
            if (Files.isRegularFile(in)) {
                md.update(Long.toString(Files.size(in)).getBytes());
                md.update(Long.toString(Files.getLastModifiedTime(in).toMillis()).getBytes());
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    /**
     * Reads the versionCode that aapt reports for the framework APK; when none is found, 29 is
     * assumed.
     */
    static int frameworkApi() throws Exception {
        Matcher m = Pattern.compile("versionCode='(\\d+)'").matcher(run("aapt", "dump", "badging", framework.toString()));
        return m.find() ? Integer.parseInt(m.group(1)) : 29;
    }

    /** The framework's public names as "type/name". */
    static Set<String> frameworkPublicNames() throws Exception {
        // Each matching spec line of aapt's resource dump yields "type/name": for example,
        // android:attr/textColor becomes attr/textColor.
        Set<String> names = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+): flags=0x40000000")
                .matcher(run("aapt", "dump", "resources", framework.toString()));
        while (m.find()) names.add(m.group(1) + "/" + m.group(2));
        return names;
    }

    static String run(String... cmd) throws Exception {
        // stdout is read to its end before waitFor so that a full pipe cannot stall the child,
        // while stderr and the exit code are ignored.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    /**
     * The AAR "lib-1.0.aar" gets the key and folder name "lib-1.0", and an entry
     * "res/values/values.xml" goes to prep/res/lib-1.0/values/values.xml. The package is taken
     * from the manifest text with a regex, not an XML parser.
     */
    static void unpack(Path aar, Path classesOut, Map<String, Path> resDirs, Set<String> packages) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path resOut = prep.resolve("res").resolve(name);
        boolean hasRes = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unpackJar(in, classesOut); }
                } else if (n.startsWith("res/")) {
                    Path out = resOut.resolve(n.substring(4));
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    hasRes = true;
                } else if (n.equals("AndroidManifest.xml")) {
                    try (InputStream in = zip.getInputStream(e)) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
        }
        // AARs without res entries get no -S folder but can still contribute classes and a
        // package.
        if (hasRes) resDirs.put(name, resOut);
    }

    static void unpackJar(InputStream jar, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // By operator precedence, the rule skips directories and META-INF entries except
            // service files and .kotlin_module files. META-INF/MANIFEST.MF is dropped, while
            // META-INF/services/x is kept. When several jars hold the same path, the jar unpacked
            // last replaces it.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")
                    && !n.endsWith(".kotlin_module")) continue;
            Path f = out.resolve(n);
            Files.createDirectories(f.getParent());
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- resource rewrites ----

    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");

    /**
     * Matches a -vNN qualifier anywhere in the folder name. With api 29, values-v31 and
     * values-night-v31 are deleted, while drawable-v24 stays.
     */
    static void rewrite(Map<String, Path> resDirs, int api, Set<String> publicNames) throws Exception {
        // R1: folders for newer APIs than the framework's
        for (Path dir : resDirs.values()) {
            try (Stream<Path> s = Files.list(dir)) {
                for (Path folder : s.collect(Collectors.toList())) {
                    Matcher m = VERSION_QUALIFIER.matcher(folder.getFileName().toString());
                    if (m.find() && Integer.parseInt(m.group(1)) > api) {
                        log.add("R1 drop " + base.relativize(folder));
                        deleteTree(folder);
                    }
                }
            }
        }
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        Map<String, String> macros = new HashMap<>();
        Map<String, Attr> attrs = new TreeMap<>();
        Set<String> usedIds = new TreeSet<>();
        List<Path> valueFiles = new ArrayList<>();
        List<Path> xmlFiles = new ArrayList<>();
        for (Path dir : resDirs.values()) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    xmlFiles.add(f);
                    if (f.getParent().getFileName().toString().startsWith("values")) valueFiles.add(f);
                }
            }
        }
        // Only "@id/x" matches, not "@+id/x" or "@android:id/x", because '@' must sit directly
        // before "id/". Each match becomes an id item in the hoisted file.
        Pattern idRef = Pattern.compile("@id/([\\w.]+)");
        for (Path f : xmlFiles) {
            Matcher m = idRef.matcher(Files.readString(f));
            while (m.find()) usedIds.add(m.group(1));
        }
        // Only direct children of each values file's root are examined, and a file is rewritten
        // only if one of them changed.
        for (Path f : valueFiles) {
            Document doc = dbf.newDocumentBuilder().parse(f.toFile());
            boolean changed = false;
            for (Element e : children(doc.getDocumentElement())) {
                String tag = e.getTagName(), name = e.getAttribute("name");
                // A macro is dropped from its file and later inlined by text replacement; when two
                // files define the same name, the one read later wins.
                if (tag.equals("macro")) {
                    macros.put(name, e.getTextContent().trim());
                    e.getParentNode().removeChild(e);
                    changed = true;
                } else if (tag.equals("id")) {
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", name);
                    e.getParentNode().replaceChild(item, e);
                    changed = true;
                } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "dimen");
                    item.setAttribute("format", "fraction");
                    item.setAttribute("name", name);
                    item.setTextContent(e.getTextContent().trim());
                    e.getParentNode().replaceChild(item, e);
                    changed = true;
                } else if (tag.equals("attr")) {
                    hoist(attrs, e);
                    e.getParentNode().removeChild(e);
                    changed = true;
                } else if (tag.equals("declare-styleable")) {
                    for (Element a : children(e)) {
                        if (!a.getTagName().equals("attr")) continue;
                        String an = a.getAttribute("name");
                        // android: attrs that the framework has stay as they are (hoist ignores
                        // android: names), and missing ones become local android_X attrs.
                        if (an.startsWith("android:")) {
                            if (!publicNames.contains("attr/" + an.substring(8))) {
                                log.add("R2 " + base.relativize(f) + " styleable " + name + ": " + an + " -> android_" + an.substring(8));
                                a.setAttribute("name", "android_" + an.substring(8));
                                hoist(attrs, a);
                            }
                        } else {
                            hoist(attrs, a);
                        }
                        // Each styleable attr is cut down to its name with no children, leaving
                        // only a reference; its formats and enum or flag values now live in the
                        // hoisted definition.
                        NamedNodeMap extra = a.getAttributes();
                        for (int i = extra.getLength() - 1; i >= 0; i--)
                            if (!extra.item(i).getNodeName().equals("name")) a.removeAttribute(extra.item(i).getNodeName());
                        while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                        changed = true;
                    }
                }
            }
            if (changed) write(doc, f);
        }
        // Only a whole attribute value or whole element text is replaced, since the name must be
        // followed by a quote or '<'. If macro m is "@string/x", attribute value "@macro/m"
        // becomes "@string/x". A macro that refers to another macro is not resolved further.
        if (!macros.isEmpty()) {
            for (Path f : xmlFiles) {
                String text = Files.readString(f), out = text;
                for (Map.Entry<String, String> mac : macros.entrySet())
                    out = out.replace("@macro/" + mac.getKey() + "\"", mac.getValue() + "\"")
                            .replace("@macro/" + mac.getKey() + "<", mac.getValue() + "<");
                if (!out.equals(text)) { Files.writeString(f, out); log.add("macro inlined in " + base.relativize(f)); }
            }
        }
        // The file is written even when empty, because main always passes the hoisted folder to
        // aapt. Attrs and ids come out sorted by name.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Attr a : attrs.values()) sb.append(a.xml());
        for (String id : usedIds) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        sb.append("</resources>\n");
        Path hoisted = prep.resolve("hoisted/values/hoisted.xml");
        Files.createDirectories(hoisted.getParent());
        Files.writeString(hoisted, sb);
        log.add("hoisted " + attrs.size() + " attrs, declared " + usedIds.size() + " ids");
    }

    /**
     * Merges every definition of one attr: formats form a union, and values are keyed by name.
     */
    static final class Attr {
        final String name;
        final Set<String> formats = new TreeSet<>();
        /**
         * Taken from the first value child seen (for example enum or flag); value children with
         * any other tag are ignored.
         */
        String kind;
        final Map<String, String> values = new LinkedHashMap<>();
        Attr(String name) { this.name = name; }
        /**
         * Formats are joined in sorted order, so definitions using "reference" and "color" produce
         * format="color|reference".
         */
        String xml() {
            StringBuilder sb = new StringBuilder("  <attr name=\"" + name + "\"");
            if (!formats.isEmpty()) sb.append(" format=\"").append(String.join("|", formats)).append("\"");
            if (values.isEmpty()) return sb.append("/>\n").toString();
            sb.append(">\n");
            values.forEach((k, v) -> sb.append("    <").append(kind).append(" name=\"").append(k)
                    .append("\" value=\"").append(v).append("\"/>\n"));
            return sb.append("  </attr>\n").toString();
        }
    }

    static void hoist(Map<String, Attr> attrs, Element e) {
        String name = e.getAttribute("name");
        if (name.startsWith("android:")) return;
        Attr a = attrs.computeIfAbsent(name, Attr::new);
        // An attr without a format attribute splits to a single blank string, which is skipped.
        for (String f : e.getAttribute("format").split("\\|")) if (!f.isBlank()) a.formats.add(f.trim());
        for (Element v : children(e)) {
            if (a.kind == null) a.kind = v.getTagName();
            // When several libraries give the same value name, the first one seen keeps its value.
            if (a.kind.equals(v.getTagName())) a.values.putIfAbsent(v.getAttribute("name"), v.getAttribute("value"));
        }
    }

    /**
     * Returns a snapshot, so callers can remove or replace children while they loop over it.
     */
    static List<Element> children(Element parent) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) out.add((Element) n);
        return out;
    }

    /**
     * Serialises the changed DOM back over the same file with the default transformer settings.
     */
    static void write(Document doc, Path f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(doc), new StreamResult(f.toFile()));
    }

    // ---- R classes and Robolectric config ----

    static void thinLibraryRs(Path rDir, Set<String> packages) throws IOException {
        // Reads the R.java that aapt generated for the app package, so aapt must have run first.
        Path appR = rDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String text = Files.readString(appR);
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(text);
        while (m.find()) types.add(m.group(1));
        // Nested R classes are made non-final so that library R classes can extend them.
        // pkg.R.id.foo then resolves to the app's inherited static field, and every library shares
        // the app's ids.
        Files.writeString(appR, text.replace("public static final class ", "public static class "));
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Library R: its ids are the app's. */\npublic final class R {\n");
            for (String type : types)
                sb.append("    public static final class ").append(type).append(" extends ").append(appPackage)
                        .append(".R.").append(type).append(" {}\n");
            sb.append("}\n");
            Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
        }
    }

    /**
     * Robolectric reads this file from the test class path to find the manifest, the resource APK
     * and the package whose R to use.
     */
    static void writeTestConfig() throws IOException {
        Path out = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        Files.writeString(out, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
