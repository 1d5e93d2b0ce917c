/*
 * Prepares an Android app's resources and generated classes for the Maven build in one fixed
 * sequence driven by main: unpack the AARs, merge the manifests and assets, turn checked-in R
 * files into public.xml, then link with aapt and compile R classes, and finally write the test
 * config. The fields set by main (paths, TOOL_SIG, frameworkApk) are shared static state, as is
 * attrTypeId. writePublicXml sets attrTypeId and link, swapType and swapTypes read it, so
 * writePublicXml must run before link. Stamp files in target/android and marker files in
 * target/classes let repeated runs skip unpacking and linking. Clearing target/classes forces both
 * to run again.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android part of the Maven build, run before the compilers:
 * unpacks the AARs (classes into target/classes, res, R.txt, manifest and assets beside them),
 * merges the manifests, links all resources with Debian's aapt against framework-res.apk,
 * compiles R for the app's own packages and for each AAR package into target/classes,
 * and writes Robolectric's test_config.properties.
 *
 * Usage: java buildtools/AndroidPrep.java TARGET_DIR FRAMEWORK_RES_APK
 */
public class AndroidPrep {
    /**
     * Replaces ${applicationId} in the merged manifest, becomes Robolectric's custom package, and
     * is the first module package to get a full R.
     */
    static final String APP_PACKAGE = "com.tornerex.zhaojue";
    /** Packages of the app's modules that import R; each gets the app's full R. */
    static final List<String> MODULE_PACKAGES = List.of(APP_PACKAGE,
            "com.welmenia.media.basiclib", "com.welmenia.media.center", "com.welmenia.media.main",
            "com.welmenia.media.mall", "com.welmenia.media.music", "com.welmenia.media.news",
            "com.welmenia.media.platform", "com.welmenia.media.service", "com.welmenia.media.style",
            "com.welmenia.media.video", "com.welmenia.media.webview");
    /**
     * AAR resource directories qualified above this API level are deleted in fixAarRes: values-v31
     * goes and values-v29 stays. link passes its own literal 29 to aapt, so changing this constant
     * alone does not change the target SDK.
     */
    static final int FRAMEWORK_API = 29;

    /**
     * main sets these once before any other method runs, and every other method resolves its paths
     * from them.
     */
    static Path base, target, android, classes;
    /**
     * A hex hash of this script's source that is part of every AAR stamp, so editing the script
     * extracts every AAR again.
     */
    static String TOOL_SIG;
    static String frameworkApk;

    /**
     * pkg is the manifest's package attribute. It is null when the AAR has no manifest and empty
     * when the attribute is absent, and writeR skips both.
     */
    record Aar(String name, Path dir, String pkg) {}

    public static void main(String[] args) throws Exception {
        // buildtools/... and src/main/... paths resolve against the working directory, so the
        // script must be started from the project root.
        base = Paths.get("").toAbsolutePath();
        target = Paths.get(args[0]).toAbsolutePath();
        frameworkApk = args[1];
        android = target.resolve("android");
        classes = target.resolve("classes");
        TOOL_SIG = Integer.toHexString(Files.readString(base.resolve("buildtools/AndroidPrep.java")).hashCode());
        Files.createDirectories(android);
        Files.createDirectories(classes);

        List<Aar> aars = unpackAars();
        Path manifest = mergeManifests(aars);
        Path assets = mergeAssets(aars);
        Map<String, Path> checkedInR = findCheckedInR();
        // Must run before link, because it sets attrTypeId, which link and swapTypes read.
        Path publicRes = writePublicXml(checkedInR);

        // The stamp includes the merged manifest's mtime. writeIfChanged leaves that file
        // untouched when its content is unchanged, so an unchanged build produces the same stamp.
        String stamp = fingerprint(aars, manifest, checkedInR);
        Path stampFile = android.resolve("link.stamp");
        // The R.class check catches a target/classes that unpackAars cleared while link.stamp in
        // target/android survived. Without it, linking would be skipped and the R classes would be
        // missing.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(classes.resolve(MODULE_PACKAGES.get(1).replace('.', '/') + "/R.class"))) {
            log("resources unchanged");
        } else {
            link(aars, manifest, publicRes, assets);
            writeR(aars, checkedInR.keySet());
            Files.writeString(stampFile, stamp);
        }
        // Written on every run, outside the stamp check, so the file exists even when linking is
        // skipped.
        writeTestConfig(manifest, assets);
    }

    static void log(String s) { System.out.println("[android] " + s); }

    // ---------------------------------------------------------------- AARs

    static List<Aar> unpackAars() throws Exception {
        List<Aar> out = new ArrayList<>();
        Path aarDir = target.resolve("aars");
        // Without target/aars there is nothing to unpack, and target/classes and its .aars file
        // are left as they are.
        if (!Files.isDirectory(aarDir)) return out;
        List<Path> files;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorted by path so that the set string, the manifest merge order and the asset that
            // wins stay the same from run to run.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        // a changed set of AARs (one removed for a stand-in) leaves stale classes: start target/classes afresh
        String set = files.stream().map(f -> f.getFileName().toString()).collect(Collectors.joining("\n"));
        // .aars holds the sorted file names one per line, so comparing it with the current names
        // detects any addition, removal or rename.
        Path setFile = classes.resolve(".aars");
        if (Files.exists(setFile) && !Files.readString(setFile).equals(set)) {
            log("the set of AARs changed: clearing target/classes");
            deleteTree(classes);
            Files.createDirectories(classes);
        }
        // Also written on the first run, when there is nothing to compare with, so a first run
        // never clears.
        Files.writeString(setFile, set);
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = android.resolve("aar").resolve(name);
            Path stamp = dir.resolve(".stamp");
            // The signature is size, mtime in millis and TOOL_SIG. For example, size 10240, mtime
            // 5000 and TOOL_SIG 1f give 10240:5000:1f. A replaced file with the same name but
            // another size or time is extracted again.
            String sig = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis() + ":" + TOOL_SIG;
            // Both the stamp in the unpacked directory and the marker in target/classes must
            // match. If target/classes was cleared, the marker is gone and the AAR is unpacked
            // again even though its resources are current.
            if (!(Files.exists(stamp) && Files.readString(stamp).equals(sig)
                    && Files.exists(classes.resolve(".aar-" + name)))) {
                // Starts from an empty directory so that resources dropped from a newer AAR do not
                // linger.
                deleteTree(dir);
                Files.createDirectories(dir);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) { unzipClasses(in); }
                        } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt")
                                || n.equals("AndroidManifest.xml")) {
                            Path to = dir.resolve(n);
                            Files.createDirectories(to.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
                // The stamp and marker are written only after extraction and the res rewrite
                // finish, so an interrupted run extracts again next time.
                if (Files.isDirectory(dir.resolve("res"))) fixAarRes(dir.resolve("res"));
                Files.writeString(stamp, sig);
                Files.writeString(classes.resolve(".aar-" + name), sig);
            }
            String pkg = null;
            Path mf = dir.resolve("AndroidManifest.xml");
            // The package found here decides which R class writeR generates for this AAR.
            if (Files.exists(mf)) pkg = parse(mf).getDocumentElement().getAttribute("package");
            out.add(new Aar(name, dir, pkg));
        }
        log(out.size() + " AARs");
        return out;
    }

    /**
     * Copies the entries of one jar stream into target/classes; the caller closes the stream.
     */
    static void unzipClasses(InputStream jar) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // By operator precedence, the code skips a directory, or a META-INF entry that is
            // neither under META-INF/services/ nor a .kotlin_module file. ServiceLoader reads
            // META-INF/services from the classpath, so those entries are kept.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")
                    && !n.endsWith(".kotlin_module")) continue;
            if (n.endsWith(".class")) {
                // a class the project itself writes (TheRouter's plugin-made injecter) is built once, from source
                String src = "src/main/java/" + n.replaceAll("(\\$.*)?\\.class$", "");
                if (Files.exists(base.resolve(src + ".java")) || Files.exists(base.resolve(src + ".kt"))) continue;
            }
            Path to = classes.resolve(n);
            Files.createDirectories(to.getParent());
            // Files.copy reads only up to the end of the current entry, so the loop can move on to
            // the next entry.
            Files.copy(zin, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Matches an API qualifier that is followed by another qualifier or by the end of the name.
     * values-v31 and values-night-v31 both give 31, and drawable-v24 gives 24.
     */
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");

    /** Rewrites an AAR's res into what aapt 1 (API 29) reads. */
    static void fixAarRes(Path res) throws IOException {
        // The first pass collects replacements from every values* directory before any file is
        // rewritten. It maps each macro name to its trimmed text, and each percentage dimen's
        // @dimen/n to @fraction/n.
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.toList(); }
        Map<String, String> macros = new HashMap<>();
        for (Path d : dirs) {
            if (!d.getFileName().toString().startsWith("values")) continue;
            try (Stream<Path> s = Files.list(d)) {
                for (Path f : s.toList()) {
                    String x = Files.readString(f);
                    Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(x);
                    while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                    Matcher pd = Pattern.compile("<dimen name=\"([^\"]+)\">[0-9.]+%</dimen>").matcher(x);
                    while (pd.find()) macros.put("@dimen/" + pd.group(1), "@fraction/" + pd.group(1));
                }
            }
        }
        for (Path d : dirs) {
            Matcher m = API_QUALIFIER.matcher(d.getFileName().toString());
            // Directories for an API above FRAMEWORK_API are deleted whole, before any of their
            // files are read.
            if (m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API) { deleteTree(d); continue; }
            boolean values = d.getFileName().toString().startsWith("values");
            List<Path> files;
            try (Stream<Path> s = Files.list(d)) { files = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
            for (Path f : files) {
                String x = Files.readString(f, StandardCharsets.UTF_8), y = x;
                if (values) {
                    // Both the self-closing and the empty-body <id> forms become <item name="x"
                    // type="id"/>.
                    y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
                    y = y.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item name=\"$1\" type=\"id\"/>");
                    // A percentage dimen such as 50% becomes a fraction item. References to it
                    // become @fraction/ through the macro map below.
                    y = y.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                            "<item name=\"$1\" type=\"fraction\">$2</item>");
                    // Two patterns are needed because format can appear before or after name. Only
                    // attrs named android:... lose their format; app attrs keep it.
                    y = y.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    y = y.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                    // android:lStar is removed both as a declared attr and as a style item.
                    y = y.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                    y = y.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
                    // Macro definitions are removed here because the first pass has already
                    // captured their values.
                    y = y.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                    y = dedupeStyleableAttrs(y);
                } else {
                    // Outside values, every @id/ reference becomes @+id/, so an id that is only
                    // referenced in a layout still gets created.
                    y = y.replace("\"@id/", "\"@+id/");
                    y = y.replaceAll("android:lStar=\"[^\"]*\"", "");
                }
                // Keys without @ are macro names and are looked up as @macro/name. A replacement
                // happens only where the reference is followed by a quote or <, so @macro/foo
                // leaves @macro/foobar alone.
                for (var e : macros.entrySet()) {
                    String from = e.getKey().startsWith("@") ? e.getKey() : "@macro/" + e.getKey();
                    y = y.replace(from + "\"", e.getValue() + "\"").replace(from + "<", e.getValue() + "<");
                }
                // Files with no rewrite keep both their content and their mtime.
                if (!y.equals(x)) Files.writeString(f, y, StandardCharsets.UTF_8);
            }
        }
    }

    /** aapt 1 rejects an attribute listed twice in one declare-styleable; the later ones go. */
    static String dedupeStyleableAttrs(String xml) {
        // (?s) lets .*? span lines. Each block runs up to its first closing tag and is rebuilt
        // with the repeated attrs removed.
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> names = new HashSet<>();
            Matcher a = Pattern.compile("<attr name=\"([^\"]+)\"[^>]*?(/>|>)").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) {
                // Only a repeat written as a self-closing tag is dropped. A repeat with a body is
                // kept, and the first occurrence is always kept, so two <attr name="a"/> lines
                // leave one.
                boolean dup = !names.add(a.group(1)) && a.group(2).equals("/>");
                // quoteReplacement stops $ and \ in the original text from being read as group
                // references.
                a.appendReplacement(block, dup ? "" : Matcher.quoteReplacement(a.group()));
            }
            a.appendTail(block);
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- manifest and assets

    static Path mergeManifests(List<Aar> aars) throws Exception {
        // app is the output document, and AAR elements are imported into it.
        Document app = parse(base.resolve("src/main/AndroidManifest.xml"));
        Element root = app.getDocumentElement();
        // Precondition: the app manifest contains an application element.
        Element application = (Element) root.getElementsByTagName("application").item(0);
        Set<String> seen = new HashSet<>();
        // Seeding seen with the app's own elements makes the app's declarations win over those of
        // any AAR.
        for (Element e : children(root)) seen.add(key(e));
        for (Element e : children(application)) seen.add(key(e));
        for (Aar aar : aars) {
            Path mf = aar.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            Element lib = parse(mf).getDocumentElement();
            for (Element e : children(lib)) {
                String tag = e.getTagName();
                // From an AAR's top level, only permission tags are merged, each inserted before
                // <application>. No other top-level tag is copied.
                if (tag.equals("uses-permission") || tag.equals("uses-permission-sdk-23") || tag.equals("permission")) {
                    if (seen.add(key(e))) root.insertBefore(app.importNode(e, true), application);
                } else if (tag.equals("application")) {
                    for (Element c : children(e)) {
                        if (seen.add(key(c))) {
                            application.appendChild(app.importNode(c, true));
                        } else {
                            // the same component from several AARs (androidx.startup's provider): merge its meta-data
                            for (Element have : children(application)) {
                                if (!key(have).equals(key(c))) continue;
                                Set<String> names = new HashSet<>();
                                // Children are keyed by tag and android:name. Children without a
                                // name share one key per tag, so only the first of each such tag
                                // is added.
                                for (Element m : children(have)) names.add(m.getTagName() + ":" + m.getAttribute("android:name"));
                                for (Element m : children(c)) {
                                    if (names.add(m.getTagName() + ":" + m.getAttribute("android:name"))) have.appendChild(app.importNode(m, true));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after the merge so that tools: attributes imported from AARs are removed as well.
        stripTools(root);
        // The placeholder is replaced in the serialized text, so every attribute and text node is
        // covered.
        String xml = toString(app).replace("${applicationId}", APP_PACKAGE);
        Path out = android.resolve("AndroidManifest.xml");
        writeIfChanged(out, xml);
        return out;
    }

    /**
     * The identity used for deduplication, such as activity:com.x.A. A provider key adds its
     * authorities, so one provider class with two different authorities stays as two entries.
     */
    static String key(Element e) {
        String name = e.getAttribute("android:name");
        if (e.getTagName().equals("provider")) name += "|" + e.getAttribute("android:authorities");
        return e.getTagName() + ":" + name;
    }

    static void stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Iterates backwards because removing an attribute shrinks the live NamedNodeMap. The
        // xmlns:tools declaration starts with xmlns: and is kept.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            String n = attrs.item(i).getNodeName();
            if (n.startsWith("tools:")) e.removeAttribute(n);
        }
        for (Element c : children(e)) stripTools(c);
    }

    /**
     * Rebuilt on every run: app assets first, then each AAR in sorted order. The first file at a
     * given relative path wins and later ones are skipped.
     */
    static Path mergeAssets(List<Aar> aars) throws IOException {
        Path out = android.resolve("assets");
        deleteTree(out);
        Files.createDirectories(out);
        List<Path> sources = new ArrayList<>();
        sources.add(base.resolve("src/main/assets"));
        for (Aar aar : aars) sources.add(aar.dir.resolve("assets"));
        for (Path src : sources) {
            if (!Files.isDirectory(src)) continue;
            try (Stream<Path> s = Files.walk(src)) {
                for (Path p : s.filter(Files::isRegularFile).toList()) {
                    Path to = out.resolve(src.relativize(p).toString());
                    if (Files.exists(to)) continue;
                    Files.createDirectories(to.getParent());
                    Files.copy(p, to);
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- R

    /** R.java files checked in with the sources: their ids are kept, no second R is written. */
    static Map<String, Path> findCheckedInR() throws IOException {
        // The TreeMap keeps packages sorted. If two R.java files declare the same package, the one
        // walked last is kept.
        Map<String, Path> out = new TreeMap<>();
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            for (Path p : s.filter(p -> p.getFileName().toString().equals("R.java")).toList()) {
                // The first package declaration in the file names its package.
                Matcher m = Pattern.compile("package\\s+([\\w.]+)\\s*;").matcher(Files.readString(p));
                if (m.find()) out.put(m.group(1), p);
            }
        }
        return out;
    }

    /**
     * aapt 1 needs attr as the first type (0x01), while the checked-in R files give attr another
     * type id and another type 0x01. The table is linked with the two type ids exchanged and
     * exchanged back afterwards in the linked table, its XML files and R.txt (see swapTypes).
     */
    static int attrTypeId = 1;

    /**
     * The first pass takes the type byte of any 0x7fTT.... field inside class attr as attrTypeId,
     * so 0x7f040012 gives 4. The last such field read wins.
     */
    static Path writePublicXml(Map<String, Path> checkedInR) throws IOException {
        Map<String, String> entries = new TreeMap<>();
        Pattern attrId = Pattern.compile("int\\s+\\w+\\s*=\\s*0x7[fF]([0-9A-Fa-f]{2})");
        for (Path p : checkedInR.values()) {
            boolean inAttr = false;
            for (String line : Files.readAllLines(p)) {
                // inAttr is reset at every class header line, so it is true only between class
                // attr { and the next class header.
                if (line.matches(".*class\\s+\\w+\\s*\\{.*")) inAttr = line.matches(".*class\\s+attr\\s*\\{.*");
                Matcher m = attrId.matcher(line);
                if (inAttr && m.find()) attrTypeId = Integer.parseInt(m.group(1), 16);
            }
        }
        Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{");
        Pattern field = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9A-Fa-f]+)\\s*;");
        for (Path p : checkedInR.values()) {
            String type = null;
            for (String line : Files.readAllLines(p)) {
                Matcher c = cls.matcher(line);
                // The outer class R is skipped, so type is the nested class name, such as string.
                if (c.find() && !c.group(1).equals("R")) type = c.group(1);
                Matcher f = field.matcher(line);
                // styleable fields are indexes and arrays rather than resource ids, so they get no
                // public entry.
                if (type != null && !type.equals("styleable") && f.find()) {
                    // Parsed as a long so any 32-bit hex value parses, then narrowed. With
                    // attrTypeId 4, a checked-in attr id 0x7f040012 is declared public as
                    // 0x7f010012, and an id of type 0x01 is declared with type 0x04.
                    int id = swapType((int) Long.parseLong(f.group(2).substring(2), 16));
                    // Keyed by type/name, so a name found in several R files yields one entry, the
                    // last one read.
                    entries.put(type + "/" + f.group(1), "  <public type=\"" + type + "\" name=\"" + f.group(1)
                            + "\" id=\"0x" + Integer.toHexString(id) + "\"/>");
                }
            }
        }
        Path dir = android.resolve("public-res/values");
        Files.createDirectories(dir);
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // ids.xml declares every public id, so public.xml never names an id that the resources
        // lack.
        for (String k : entries.keySet()) {
            if (k.startsWith("id/")) ids.append("  <item type=\"id\" name=\"").append(k.substring(3)).append("\"/>\n");
        }
        writeIfChanged(dir.resolve("ids.xml"), ids.append("</resources>\n").toString());
        writeIfChanged(dir.resolve("public.xml"),
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                        + String.join("\n", entries.values()) + "\n</resources>\n");
        // Returns public-res, the resource root that link adds with -S.
        return dir.getParent();
    }

    static void link(List<Aar> aars, Path manifest, Path publicRes, Path assets) throws Exception {
        // gen is recreated so that no R.java from an earlier link remains; writeR reads R.txt, not
        // gen.
        Path gen = android.resolve("gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        // --output-text-symbols writes R.txt into target/android, where swapTypes and writeR read
        // it. -F writes resources.ap_, which swapTypes rewrites and the test config points to.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-m", "-J", gen.toString(), "-M", manifest.toString(), "-I", frameworkApk,
                "--output-text-symbols", android.toString(), "-F", android.resolve("resources.ap_").toString(),
                "--min-sdk-version", "21", "--target-sdk-version", "29", "-A", assets.toString()));
        Path appRes = base.resolve("src/main/res");
        // The -S order is the app res, then public-res, then each AAR in sorted order.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        cmd.add("-S"); cmd.add(publicRes.toString());
        for (Aar aar : aars) {
            Path res = aar.dir.resolve("res");
            if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        }
        log("aapt package");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // aapt's output is read to the end before waitFor so a full pipe cannot stall it, and it
        // is printed only on failure.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.out.println(out);
            throw new IllegalStateException("aapt failed with " + rc);
        }
        // Runs only when the checked-in attr type is not 0x01; it moves the linked ids back to the
        // checked-in numbering.
        if (attrTypeId != 1) swapTypes();
    }

    // ---------------------------------------------------------------- type id exchange

    static int swapType(int id) {
        // Ids outside package 0x7f, and every id when attrTypeId is 1, come back unchanged. With
        // attrTypeId 4: 0x7f010005 becomes 0x7f040005, 0x7f040005 becomes 0x7f010005, and
        // 0x7f020003 stays. Applying it twice restores the original id.
        if (attrTypeId == 1 || (id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        if (t == 1) return (id & 0xff00ffff) | (attrTypeId << 16);
        if (t == attrTypeId) return (id & 0xff00ffff) | (1 << 16);
        return id;
    }

    static void swapValue(ByteBuffer b, int at) {  // Res_value: size u16, res0 u8, dataType u8, data u32
        int dataType = b.get(at + 3) & 0xff;
        // Data types 1, 2, 7 and 8 are the reference and attribute kinds, whose data is a resource
        // id. Colors, strings and other values are left alone.
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) b.putInt(at + 4, swapType(b.getInt(at + 4)));
    }

    static void swapArsc(ByteBuffer b) {
        // Walks the table's top-level chunks, starting after the table header, whose size is at
        // offset 2. Each chunk's size at offset 4 leads to the next chunk. Only package chunks
        // (0x0200) are changed.
        for (int c = b.getShort(2) & 0xffff; c < b.limit(); c += b.getInt(c + 4)) {
            if ((b.getShort(c) & 0xffff) != 0x0200) continue;
            // The package header holds the type string pool's offset at 268. That pool's offset
            // array starts right after its own header.
            int pkgEnd = c + b.getInt(c + 4), typeStrings = c + b.getInt(c + 268);
            int strings = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
            // Exchanges the string offsets of index 0 (type id 1) and index attrTypeId - 1, so
            // each type id keeps its name after the ids are exchanged.
            int a = strings + 4 * 0, z = strings + 4 * (attrTypeId - 1);
            int tmp = b.getInt(a); b.putInt(a, b.getInt(z)); b.putInt(z, tmp);
            // Inside the package, typeSpec (0x0202) and type (0x0201) chunks both carry their type
            // id at byte 8, which is exchanged the same way as in swapType.
            for (int t = c + (b.getShort(c + 2) & 0xffff); t < pkgEnd; t += b.getInt(t + 4)) {
                int kind = b.getShort(t) & 0xffff;
                if (kind != 0x0201 && kind != 0x0202) continue;
                int id = b.get(t + 8) & 0xff;
                b.put(t + 8, (byte) (id == 1 ? attrTypeId : id == attrTypeId ? 1 : id));
                if (kind != 0x0201) continue;
                // In a type chunk, the entry count is at +12 and the start of the entries at +16,
                // and the offset array follows the chunk header. An offset of -1 marks an absent
                // entry.
                int count = b.getInt(t + 12), entries = t + b.getInt(t + 16), offsets = t + (b.getShort(t + 2) & 0xffff);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(offsets + 4 * i);
                    if (off == -1) continue;
                    int e = entries + off, size = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    // Flag bit 1 marks a map entry, which has its parent id at +8, its item count
                    // at +12, and then 12-byte items each holding a name id and a Res_value. A
                    // plain entry is followed by a single Res_value.
                    if ((flags & 1) == 0) { swapValue(b, e + size); continue; }
                    b.putInt(e + 8, swapType(b.getInt(e + 8)));
                    int n = b.getInt(e + 12);
                    for (int m = 0, map = e + size; m < n; m++, map += 12) {
                        b.putInt(map, swapType(b.getInt(map)));
                        swapValue(b, map + 4);
                    }
                }
            }
        }
    }

    /**
     * Walks the binary XML chunks. The resource map (0x0180) is an array of attribute ids, a start
     * element (0x0102) holds a typed value 12 bytes into each attribute record, and a CDATA node
     * (0x0104) holds one typed value after its data index.
     */
    static void swapXml(ByteBuffer b) {
        for (int c = b.getShort(2) & 0xffff; c < b.limit(); c += b.getInt(c + 4)) {
            int kind = b.getShort(c) & 0xffff, header = b.getShort(c + 2) & 0xffff;
            if (kind == 0x0180) {
                for (int i = c + header; i < c + b.getInt(c + 4); i += 4) b.putInt(i, swapType(b.getInt(i)));
            } else if (kind == 0x0102) {
                // The attribute start, record size and attribute count are read from the element
                // extension at +8, +10 and +12.
                int ext = c + header, start = b.getShort(ext + 8) & 0xffff, size = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * size + 12);
            } else if (kind == 0x0104) {
                swapValue(b, c + header + 4);
            }
        }
    }

    static void swapTypes() throws IOException {
        Path apk = android.resolve("resources.ap_"), tmp = android.resolve("resources.tmp");
        // Every entry is copied into a temporary zip, rewritten where needed, and moved over
        // resources.ap_ only after the whole archive has been written.
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data;
                try (InputStream s = in.getInputStream(e)) { data = s.readAllBytes(); }
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapArsc(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 3) swapXml(b);
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                // STORED entries need their size, compressed size and CRC set before putNextEntry.
                // The stream computes these itself for DEFLATED entries.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        Path rtxt = android.resolve("R.txt");
        // Every lowercase 0x7f id in R.txt is exchanged as well, so writeR emits the checked-in
        // numbering. toHexString writes lowercase back.
        Matcher m = Pattern.compile("0x7f[0-9a-f]{6}").matcher(Files.readString(rtxt));
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, "0x" + Integer.toHexString(swapType((int) Long.parseLong(m.group().substring(2), 16))));
        m.appendTail(sb);
        Files.writeString(rtxt, sb.toString());
        log("type ids 0x01 and 0x" + Integer.toHexString(attrTypeId) + " exchanged");
    }

    record Sym(String type, String kind, String name, String value) {}

    /**
     * Each line splits into type, kind, name and the rest as the value, so int[] styleable Foo {
     * 0x7f010001 } gives the value { 0x7f010001 }. Lines with fewer than four fields are skipped.
     * A repeated kind/name keeps its first position but takes the last value.
     */
    static Map<String, Sym> readSymbols(Path rtxt) throws IOException {
        Map<String, Sym> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            out.put(parts[1] + "/" + parts[2], new Sym(parts[0], parts[1], parts[2], parts[3]));
        }
        return out;
    }

    static void writeR(List<Aar> aars, Set<String> checkedIn) throws Exception {
        Map<String, Sym> all = readSymbols(android.resolve("R.txt"));
        Path src = android.resolve("r-src");
        deleteTree(src);
        List<Path> files = new ArrayList<>();
        // Seeded with the checked-in packages so that none of them gets a generated R. The same
        // set also keeps any package from being written twice.
        Set<String> done = new HashSet<>(checkedIn);
        for (String pkg : MODULE_PACKAGES) {
            // Every module package gets every linked symbol.
            if (done.add(pkg)) files.add(writeRClass(src, pkg, all.values()));
        }
        for (Aar aar : aars) {
            if (aar.pkg == null || aar.pkg.isEmpty() || !done.add(aar.pkg)) continue;
            Path rtxt = aar.dir.resolve("R.txt");
            if (!Files.exists(rtxt)) continue;
            List<Sym> syms = new ArrayList<>();
            // An AAR's R holds only the names in its own R.txt, but with the values from the app's
            // linked R.txt. A name absent from the link is dropped.
            for (Sym s : readSymbols(rtxt).values()) {
                Sym v = all.get(s.kind + "/" + s.name);
                if (v == null && s.kind.equals("styleable") && s.name.contains("_android_")) {
                    // attributes aapt 1 does not know (android:lStar): the index of the app attribute
                    Sym alt = all.get(s.kind + "/" + s.name.replace("_android_", "_"));
                    // For example, Foo_android_lStar takes the value of Foo_lStar.
                    if (alt != null) v = new Sym(s.type, s.kind, s.name, alt.value);
                }
                if (v != null) syms.add(v);
            }
            files.add(writeRClass(src, aar.pkg, syms));
        }
        log("compiling R for " + files.size() + " packages");
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // -implicit:none keeps javac from writing classes for sources it only looks up. The R
            // sources compile straight into target/classes.
            Boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "-nowarn",
                    "--release", "17", "-implicit:none"), null, fm.getJavaFileObjectsFromPaths(files)).call();
            if (!ok) throw new IllegalStateException("R did not compile");
        }
    }

    static Path writeRClass(Path src, String pkg, Collection<Sym> syms) throws IOException {
        Map<String, List<Sym>> byKind = new TreeMap<>();
        // The TreeMap sorts the nested classes by kind, and symbols keep their input order within
        // each class.
        for (Sym s : syms) byKind.computeIfAbsent(s.kind, k -> new ArrayList<>()).add(s);
        StringBuilder b = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (var e : byKind.entrySet()) {
            b.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (Sym s : e.getValue()) {
                String v = s.value;
                // An array value such as { 0x7f010001, 0x7f010002 } is written out as new int[]{
                // 0x7f010001, 0x7f010002 }.
                if (s.type.equals("int[]")) v = "new int[]" + v;
                b.append("    public static final ").append(s.type).append(' ').append(s.name).append(" = ")
                        .append(v).append(";\n");
            }
            b.append("  }\n");
        }
        b.append("}\n");
        Path f = src.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b.toString());
        return f;
    }

    static void writeTestConfig(Path manifest, Path assets) throws IOException {
        // Placed under test-classes/com/android/tools so that it is on the test classpath, where
        // Robolectric looks for it.
        Path dir = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(dir);
        writeIfChanged(dir.resolve("test_config.properties"),
                "android_merged_manifest=" + manifest + "\n"
                        + "android_merged_assets=" + assets + "\n"
                        + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                        + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---------------------------------------------------------------- helpers

    static String fingerprint(List<Aar> aars, Path manifest, Map<String, Path> checkedInR) throws IOException {
        // Each input contributes one line of path, size and mtime, followed by the AAR names in
        // sorted order.
        StringBuilder b = new StringBuilder();
        List<Path> inputs = new ArrayList<>(checkedInR.values());
        inputs.add(manifest);
        inputs.add(base.resolve("buildtools/AndroidPrep.java"));
        Path appRes = base.resolve("src/main/res");
        // App resource files are walked and sorted so the stamp text is stable from run to run.
        if (Files.isDirectory(appRes)) try (Stream<Path> s = Files.walk(appRes)) {
            inputs.addAll(s.filter(Files::isRegularFile).sorted().toList());
        }
        for (Path p : inputs) {
            b.append(p).append(':').append(Files.size(p)).append(':')
                    .append(Files.getLastModifiedTime(p).toMillis()).append('\n');
        }
        for (Aar aar : aars) b.append(aar.name).append('\n');
        return b.toString();
    }

    static Document parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // The default factory is not namespace-aware, so attributes are looked up by prefixed
        // names such as android:name.
        return f.newDocumentBuilder().parse(p.toFile());
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        // Collects only element children, skipping text, comment and whitespace nodes.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element el) out.add(el);
        }
        return out;
    }

    static String toString(Document d) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }

    static void writeIfChanged(Path p, String content) throws IOException {
        // An unchanged file is left untouched and keeps its mtime, which fingerprint compares.
        if (Files.exists(p) && Files.readString(p).equals(content)) return;
        Files.createDirectories(p.getParent());
        Files.writeString(p, content);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists children before their parent, so each directory is already empty
            // when it is deleted. A missing path is a no-op.
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }
}
