// AndroidPrep.java - run by Maven (exec-maven-plugin, JDK single-file launcher) at generate-sources.
// Does what the Android Gradle plugin would do before javac/kotlinc for a Robolectric unit test build:
//  1. unpacks every AAR that maven-dependency-plugin copied to target/aar/{main,test}: classes.jar and
//     libs/*.jar go into target/classes (main) or target/test-classes (test), so Maven's normal class
//     paths (kotlinc, javac, surefire) see them; META-INF/services files are merged.
//  2. copies each AAR's res/ to target/android/res/<aar> with the fixes Debian's aapt (v1, Android 10)
//     needs for resources written for aapt2 (see fixRes/fixValues), drops res folders for API > maxApi.
//  3. runs `aapt package` once over the app's and all AARs' res against framework-res.apk, producing
//     the binary resources apk Robolectric loads, and R.txt.
//  4. writes R.java for the app package from R.txt (all resources, nested classes not final) and, for
//     every AAR package, an R whose nested classes extend the app's (JVM field resolution finds the
//     inherited static fields), instead of --extra-packages copies of the full R (3 MB each); compiles
//     them into target/classes.
//  5. writes com/android/tools/test_config.properties (Robolectric's build-system API) to test-classes.
//  6. copies src/main/java and stubs/src into target/src-main, the compiled source root, leaving out the
//     first-commit files that are not in the build yet (the pom's excluded.sources).
// Usage: java AndroidPrep.java <basedir> <framework-res.apk> <aapt> <maxApi> [excluded sources]
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Prepares a Maven build the way an Android build would, as a fixed sequence of phases driven by
 * main. The static fields are shared state between phases, so their order matters.
 * loadFrameworkAttrs fills frameworkAttrs before any fixRes call, because fixValues depends on it.
 * Each fixRes call adds to strippedAttrs and navigationNames, which writeR reads only after aapt
 * has linked every resource folder. The log collects one line per fix from all phases and is
 * written to prep.log at the very end.
 */
public class AndroidPrep {
    /**
     * Set once in main: base is the absolute project directory from args[0] and target is
     * base/target; every other static method resolves its paths against them.
     */
    static Path base, target;
    /**
     * Resource folders whose -vN qualifier is above this are skipped; with maxApi 29, values-v29
     * is kept and values-v30 is dropped.
     */
    static int maxApi;
    /**
     * Attr names defined by the -I framework apk; fixValues keeps an android: attr inside a
     * styleable only if its name is in this set.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    // styleable -> (android attr name -> framework id) that had to be removed before aapt and are re-added to R
    static Map<String, Map<String, Integer>> strippedAttrs = new TreeMap<>();
    /**
     * Shared by all phases; main counts the entries containing ": patched " for its summary line.
     */
    static List<String> log = new ArrayList<>();
    /**
     * One counter across every jar of both scopes, so each duplicate .kotlin_module gets a
     * distinct suffix.
     */
    static int renamed = 0;
    /**
     * Base names of navigation files recompiled as xml; writeR uses them to add an R.navigation
     * alias, and the TreeSet merges names repeated across libraries.
     */
    static Set<String> navigationNames = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1], aapt = args[2];
        maxApi = Integer.parseInt(args[3]);
        target = base.resolve("target");
        Path work = target.resolve("android");
        // The whole work tree is rebuilt on every run, so no fixed res folder, R source or log
        // from an earlier run survives.
        deleteTree(work);
        Files.createDirectories(work);

        Set<String> libPackages = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        // Must come before the AAR loop, because fixRes on any library already needs
        // frameworkAttrs.
        loadFrameworkAttrs(aapt, frameworkRes, work);
        for (String scope : new String[] {"main", "test"}) {
            Path aarDir = target.resolve("aar").resolve(scope);
            if (!Files.isDirectory(aarDir)) continue;
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            Files.createDirectories(classes);
            // A separate service map per scope, so test-jar service entries never reach
            // target/classes.
            Map<String, ByteArrayOutputStream> services = new TreeMap<>();
            List<Path> aars = new ArrayList<>();
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) { ds.forEach(aars::add); }
            // The sorted order fixes the order of resDirs, which is the aapt overlay order, and
            // the numbering of renamed .kotlin_module files, so both are stable between runs.
            Collections.sort(aars);
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path x = work.resolve("aar").resolve(name);
                String pkg = null;
                boolean hasRes = false;
                try (ZipFile z = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            // Each nested jar stream is closed here; unjar itself leaves its
                            // stream open.
                            try (InputStream in = z.getInputStream(e)) { unjar(in, classes, services); }
                        } else if (n.startsWith("res/")) {
                            hasRes = true;
                            // The raw res files are extracted first; fixRes then writes the
                            // patched copy under work/res/<name>, which is the copy aapt reads.
                            copy(z.getInputStream(e), x.resolve(n));
                        } else if (n.equals("AndroidManifest.xml")) {
                            String m = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                            Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                            // If the manifest has no package attribute, pkg stays null and this
                            // library gets no R class.
                            if (mm.find()) pkg = mm.group(1);
                        } else if (n.equals("R.txt")) {
                            // Kept only so frameworkIdsFromRtxt can recover the ids of android:
                            // attrs that fixValues strips.
                            copy(z.getInputStream(e), x.resolve(n));
                        }
                    }
                }
                if (hasRes) {
                    Path fixed = work.resolve("res").resolve(name);
                    fixRes(x.resolve("res"), fixed, x.resolve("R.txt"), name);
                    resDirs.add(fixed);
                }
                // A library gets an R subclass only if it has a package and a non-empty R.txt, so
                // a resource-free AAR adds no class.
                if (pkg != null && Files.exists(x.resolve("R.txt")) && Files.size(x.resolve("R.txt")) > 0) libPackages.add(pkg);
            }
            // Service files are written only after every AAR of the scope has been read, so each
            // file holds the newline-joined entries of all jars.
            for (Map.Entry<String, ByteArrayOutputStream> s : services.entrySet()) {
                Path p = classes.resolve(s.getKey());
                Files.createDirectories(p.getParent());
                Files.write(p, s.getValue().toByteArray());
            }
            log.add(scope + ": " + aars.size() + " AARs unpacked into " + base.relativize(classes));
        }

        // aapt: app res first (wins), then the libraries as overlays
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // matchFirst throws if the app manifest has no package attribute, which stops the build
        // before aapt runs.
        String appPkg = matchFirst(Files.readString(manifest), "package=\"([^\"]+)\"");
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes,
                "-F", work.resolve("resources.ap_").toString(),
                "-J", work.resolve("aapt-r").toString(), "--output-text-symbols", work.toString()));   // R.txt needs -J
        // aapt writes R.java into the -J folder, so the folder has to exist first.
        Files.createDirectories(work.resolve("aapt-r"));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            Path fixedApp = work.resolve("res-app");
            // The app has no R.txt; this path does not exist, so the id map is empty and any
            // unknown android: attr in an app styleable makes fixValues throw.
            fixRes(appRes, fixedApp, work.resolve("none"), "app");
            cmd.add("-S"); cmd.add(fixedApp.toString());
        }
        // Library folders follow in sorted AAR order, with all main-scope AARs before test-scope
        // ones.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // stderr is merged into stdout and read to the end before waitFor, so aapt cannot block on
        // a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new RuntimeException("aapt failed (exit " + p.exitValue() + ")");
        }
        // Even on success, any line containing "rror" is echoed, which catches both "Error" and
        // "error".
        for (String l : out.split("\n")) if (l.contains("rror")) System.err.println(l);

        // R classes
        Path rsrc = work.resolve("r-src");
        // Reads the R.txt that --output-text-symbols put in work; by now every fixRes call has
        // filled strippedAttrs and navigationNames.
        writeR(work.resolve("R.txt"), rsrc, appPkg, libPackages);
        compile(rsrc, target.resolve("classes"));

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // All paths are absolute; the assets entry is written even when src/main/assets does not
        // exist.
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + work.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + appPkg + "\n");
        copySources(args.length > 4 ? args[4] : "");
        Files.write(work.resolve("prep.log"), log);   // every resource fix, per library
        System.out.println("[AndroidPrep] " + resDirs.size() + " res folders linked by aapt, R for " + appPkg + " + "
                + libPackages.size() + " library packages, " + log.stream().filter(l -> l.contains(": patched ")).count()
                + " resource files patched for aapt v1 (see target/android/prep.log), " + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---- 1. class files ----
    static void unjar(InputStream in, Path dest, Map<String, ByteArrayOutputStream> services) throws IOException {
        // This stream is deliberately left open, because closing it would also close the caller's
        // entry stream.
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Per-jar metadata is dropped: module-info, the manifest and top-level signature files
            // (.SF/.RSA/.DSA/.EC); [^/]+ limits the match to files directly in META-INF.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                    || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            if (n.startsWith("META-INF/services/")) {
                ByteArrayOutputStream b = services.computeIfAbsent(n, k -> new ByteArrayOutputStream());
                b.write(z.readAllBytes());
                // The newline keeps the last line of one jar's service file from joining the first
                // line of the next jar's.
                b.write('\n');
                continue;
            }
            Path p = dest.resolve(n);
            if (n.endsWith(".kotlin_module") && Files.exists(p)) {  // keep both module maps
                // For example, a second META-INF/foo.kotlin_module becomes
                // META-INF/foo_3.kotlin_module if renamed was 2.
                p = dest.resolve(n.replace(".kotlin_module", "_" + (++renamed) + ".kotlin_module"));
            }
            Files.createDirectories(p.getParent());
            // For any other duplicate path, the later jar in sorted order wins; the copy reads
            // only the current entry.
            Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- 2. resource fixes for aapt v1 ----
    static void loadFrameworkAttrs(String aapt, String fw, Path work) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", fw).redirectErrorStream(true).start();
        BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        // Only "spec resource" lines of android:attr are matched, and the trailing colon ends the
        // captured name.
        Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\S+):");
        for (String l; (l = r.readLine()) != null; ) {
            Matcher m = pat.matcher(l);
            if (m.find()) frameworkAttrs.add(m.group(1));
        }
        p.waitFor();
        // The exit code is not checked; an empty set is taken as a failed dump.
        if (frameworkAttrs.isEmpty()) throw new RuntimeException("could not list attrs of " + fw);
    }

    static void fixRes(Path res, Path out, Path rtxt, String lib) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path d : dirs) {
                // The qualifier must be followed by "-" or the end of the name: "values-night-v8"
                // gives 8, and "drawable-ldrtl-v17" gives 17.
                Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) > maxApi) {
                    log.add(lib + ": skipped res/" + d.getFileName() + " (needs API " + v.group(1) + " > " + maxApi + ")");
                    continue;
                }
                try (DirectoryStream<Path> fs = Files.newDirectoryStream(d)) { fs.forEach(files::add); }
            }
        }
        // Macros are gathered from every kept values file before any rewrite, since a file may use
        // a macro declared in another file; a definition with nested tags is not matched.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            if (!f.toString().endsWith(".xml") || !f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // Loaded lazily and once per fixRes call, only if a values folder exists.
        Map<String, Integer> libIds = null;
        for (Path f : files) {
            Path rel = res.relativize(f);
            String dir = f.getParent().getFileName().toString();
            if (dir.startsWith("navigation")) {   // aapt v1 has no "navigation" resource type: compile as xml
                // Qualifiers are kept: navigation-v21/a.xml becomes xml-v21/a.xml.
                rel = Paths.get(dir.replaceFirst("^navigation", "xml"), f.getFileName().toString());
                navigationNames.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
                log.add(lib + ": res/" + dir + "/" + f.getFileName() + " compiled as res/" + rel + " (R.navigation kept as alias)");
            }
            Path o = out.resolve(rel);
            Files.createDirectories(o.getParent());
            // Non-XML files such as images are copied byte for byte with no patching.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, o); continue; }
            String s = Files.readString(f), s0 = s;
            if (dir.startsWith("values")) {
                if (libIds == null) libIds = frameworkIdsFromRtxt(rtxt);
                s = fixValues(s, macros, libIds, lib);
            } else if (dir.startsWith("layout") || dir.startsWith("navigation")) {
                // Only layout and navigation files get this change; a value that is already
                // "@+id/" does not match "\"@id/", so it stays as it is.
                s = s.replace("\"@id/", "\"@+id/");   // aapt2 allows forward references to ids, aapt v1 does not
            }
            // Macro references are replaced in every XML file, not only in values, after the
            // values rewrite.
            if (!macros.isEmpty()) s = replaceMacros(s, macros);
            // Since navigation files now compile as xml, references to them must use the xml type.
            s = s.replace("@navigation/", "@xml/");
            // Only files whose text actually changed are logged as patched; this feeds main's
            // patched count.
            if (!s.equals(s0)) log.add(lib + ": patched " + res.relativize(f));
            Files.writeString(o, s);
        }
    }

    static String fixValues(String s, Map<String, String> macros, Map<String, Integer> libIds, String lib) {
        s = s.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");                    // aapt2-only <macro>
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");   // aapt2-only <id/>
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\""); // format on android: attr
        // A dimen such as 50%p or 0.5 is turned into <item name="x" type="dimen"
        // format="fraction">50%p</item>.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">\\s*([-\\d.]+%p?)\\s*</dimen>",              // fraction-valued dimen
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // android: attrs unknown to the -I framework (e.g. android:lStar, API 31) inside <declare-styleable>:
        // remove them for aapt and remember them so writeR() can put them back into the R.styleable arrays.
        Matcher ds = Pattern.compile("<declare-styleable name=\"([^\"]+)\"[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (ds.find()) {
            String name = ds.group(1), body = ds.group(2);
            // Only self-closing references like <attr name="android:foo"/> are matched; an attr
            // with a body or other attributes stays in place.
            Matcher a = Pattern.compile("<attr name=\"android:([^\"]+)\"\\s*/>").matcher(body);
            StringBuilder nb = new StringBuilder();
            while (a.find()) {
                String attr = a.group(1);
                // A known framework attr is put back unchanged; quoteReplacement keeps any $ or \
                // in the text literal.
                if (frameworkAttrs.contains(attr)) { a.appendReplacement(nb, Matcher.quoteReplacement(a.group())); continue; }
                // The key uses R.txt's index naming: attr bar of styleable Foo is looked up as
                // "Foo_android_bar".
                Integer id = libIds.get(name + "_android_" + attr);
                // Without an id, writeR could not rebuild the array, so the build stops here.
                if (id == null) throw new RuntimeException(lib + ": android:" + attr + " in " + name + " unknown to framework-res and not in R.txt");
                // Collected across all libraries; the same styleable seen in two libraries merges
                // into one map, and a repeated attr keeps the last id.
                strippedAttrs.computeIfAbsent(name, k -> new TreeMap<>()).put(attr, id);
                log.add(lib + ": android:" + attr + " (0x" + Integer.toHexString(id) + ") removed from styleable " + name + " for aapt, re-added in R");
                a.appendReplacement(nb, "");
            }
            a.appendTail(nb);
            // The body is swapped only inside this matched block; the name and closing tag are
            // copied as they were.
            ds.appendReplacement(sb, Matcher.quoteReplacement(ds.group().replace(body, nb.toString())));
        }
        ds.appendTail(sb);
        return sb.toString();
    }

    static String replaceMacros(String s, Map<String, String> macros) {
        // Up to five passes, so a macro whose value names another macro still resolves; the loop
        // also stops once no "@macro/" is left.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    /** "Styleable_android_attr" -> framework attr id, from a library's R.txt. */
    static Map<String, Integer> frameworkIdsFromRtxt(Path rtxt) throws IOException {
        Map<String, Integer> out = new HashMap<>();
        // A missing R.txt, as for the app, gives an empty map.
        if (!Files.exists(rtxt)) return out;
        Map<String, int[]> arrays = new HashMap<>();
        List<String> lines = Files.readAllLines(rtxt);
        for (String l : lines) {
            // The limit of 4 keeps the "{ 0x..., ... }" literal, which contains spaces, as one
            // token; arrays are keyed by styleable name.
            String[] t = l.split(" ", 4);
            if (t.length == 4 && t[0].equals("int[]")) arrays.put(t[2], parseArray(t[3]));
        }
        for (String l : lines) {
            String[] t = l.split(" ");
            if (t.length != 4 || !t[0].equals("int") || !t[1].equals("styleable")) continue;
            // Each "_android_" occurrence is tried as the split point, because a styleable name
            // may itself contain "_android_"; i > 0 rules out a name that starts with it.
            int i = t[2].indexOf("_android_");
            while (i > 0) {
                int[] arr = arrays.get(t[2].substring(0, i));
                int idx = Integer.parseInt(t[3]);
                // The first split whose prefix names an array and whose index is in range wins:
                // "Foo_android_bar 2" maps to arrays["Foo"][2].
                if (arr != null && idx < arr.length) { out.put(t[2], arr[idx]); break; }
                i = t[2].indexOf("_android_", i + 1);
            }
        }
        return out;
    }

    static int[] parseArray(String s) {
        // "{ 0x01010000, 0x7f010001 }" becomes "0x01010000,0x7f010001", and Integer.decode reads
        // each hex value.
        String body = s.replaceAll("[{}\\s]", "");
        // "{ }" gives an empty array instead of failing on an empty token.
        if (body.isEmpty()) return new int[0];
        return Arrays.stream(body.split(",")).mapToInt(v -> Integer.decode(v).intValue()).toArray();
    }

    // ---- 4. R classes ----
    static void writeR(Path rtxt, Path src, String appPkg, Set<String> libPackages) throws IOException {
        Map<String, List<String[]>> byType = new TreeMap<>();   // type -> [name, value, isArray]
        Map<String, int[]> arrays = new LinkedHashMap<>();
        Map<String, Integer> index = new LinkedHashMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            // Lines have the form "<kind> <type> <name> <value>"; int[] lines are arrays, int
            // styleable lines are indices, and every other line is a plain field.
            String[] t = l.split(" ", 4);
            if (t.length < 4) continue;
            if (t[0].equals("int[]")) arrays.put(t[2], parseArray(t[3]));
            else if (t[1].equals("styleable")) index.put(t[2], Integer.parseInt(t[3]));
            else byType.computeIfAbsent(t[1], k -> new ArrayList<>()).add(new String[] {t[2], t[3]});
        }
        // put stripped framework attrs back: rebuild those styleables sorted by attr id, as aapt2 would have
        for (Map.Entry<String, Map<String, Integer>> e : strippedAttrs.entrySet()) {
            String st = e.getKey();
            // A styleable that aapt left out of R.txt entirely is not rebuilt.
            int[] arr = arrays.get(st);
            if (arr == null) continue;
            List<Object[]> entries = new ArrayList<>();   // [fieldName, id]
            // isFieldOf keeps the fields of a longer styleable that shares this prefix out of this
            // array.
            for (Map.Entry<String, Integer> ix : index.entrySet())
                if (ix.getKey().startsWith(st + "_") && ix.getValue() < arr.length && isFieldOf(ix.getKey(), st, arrays))
                    entries.add(new Object[] {ix.getKey(), arr[ix.getValue()]});
            for (Map.Entry<String, Integer> a : e.getValue().entrySet())
                entries.add(new Object[] {st + "_android_" + a.getKey(), a.getValue()});
            // Compared as unsigned, so framework ids (0x01...) sort before app ids (0x7f...) and
            // ids with the high bit set sort last.
            entries.sort(Comparator.comparingLong(o -> Integer.toUnsignedLong((Integer) o[1])));
            int[] na = new int[entries.size()];
            for (int i = 0; i < na.length; i++) {
                na[i] = (Integer) entries.get(i)[1];
                // Indices are rewritten to the new positions: an array {0x7f010001} with a
                // stripped 0x0101xxxx gives {0x0101xxxx, 0x7f010001}, and the old field moves from
                // 0 to 1.
                index.put((String) entries.get(i)[0], i);
            }
            arrays.put(st, na);
        }
        if (!navigationNames.isEmpty()) {
            // Any xml resource whose name matches a recompiled navigation file is added again
            // under R.navigation with the same value.
            for (String[] f : byType.getOrDefault("xml", List.of()))
                if (navigationNames.contains(f[0])) byType.computeIfAbsent("navigation", k -> new ArrayList<>()).add(f);
        }
        StringBuilder r = new StringBuilder("package " + appPkg + ";\n\n/** Generated by tools/AndroidPrep.java from aapt's R.txt. */\npublic final class R {\n");
        Set<String> types = new TreeSet<>(byType.keySet());
        if (!arrays.isEmpty()) types.add("styleable");
        for (String type : types) {
            // The nested classes are neither final nor private, so the library R classes can
            // extend them; the protected constructor still prevents instances.
            r.append("  public static class ").append(type).append(" {\n    protected ").append(type).append("() {}\n");
            for (String[] f : byType.getOrDefault(type, List.of()))
                r.append("    public static final int ").append(f[0]).append(" = ").append(f[1]).append(";\n");
            if (type.equals("styleable")) {
                // Array fields come before index fields; both use the arrays as rebuilt for
                // stripped attrs.
                for (Map.Entry<String, int[]> a : arrays.entrySet()) {
                    r.append("    public static final int[] ").append(a.getKey()).append(" = {");
                    for (int i = 0; i < a.getValue().length; i++) r.append(i == 0 ? "" : ",").append("0x").append(Integer.toHexString(a.getValue()[i]));
                    r.append("};\n");
                }
                for (Map.Entry<String, Integer> ix : index.entrySet())
                    r.append("    public static final int ").append(ix.getKey()).append(" = ").append(ix.getValue()).append(";\n");
            }
            r.append("  }\n");
        }
        r.append("}\n");
        writeJava(src, appPkg, r.toString());
        for (String pkg : libPackages) {
            // The app package is skipped, so the full R written just before is not replaced by a
            // subclass-only one.
            if (pkg.equals(appPkg)) continue;
            StringBuilder l = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
            for (String type : types)
                l.append("  public static final class ").append(type).append(" extends ").append(appPkg).append(".R.").append(type)
                        .append(" { private ").append(type).append("() {} }\n");
            l.append("}\n");
            writeJava(src, pkg, l.toString());
        }
    }

    static boolean isFieldOf(String field, String styleable, Map<String, int[]> arrays) {
        // field belongs to the longest styleable name that prefixes it (e.g. ActionBar vs ActionBarLayout)
        String best = null;
        // The longest prefix wins: for the field ActionBarLayout_x with both ActionBar and
        // ActionBarLayout present, only ActionBarLayout owns it.
        for (String s : arrays.keySet()) if (field.startsWith(s + "_") && (best == null || s.length() > best.length())) best = s;
        return styleable.equals(best);
    }

    static void writeJava(Path src, String pkg, String code) throws IOException {
        Path f = src.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, code);
    }

    static void compile(Path src, Path out) throws IOException {
        List<File> files = new ArrayList<>();
        // All generated R files are compiled in one task, so each library R can resolve the app R
        // it extends.
        try (var w = Files.walk(src)) { w.filter(f -> f.toString().endsWith(".java")).forEach(f -> files.add(f.toFile())); }
        JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = jc.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            boolean ok = jc.getTask(null, fm, null, List.of("-d", out.toString(), "--release", "17", "-nowarn", "-implicit:none"),
                    null, fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new RuntimeException("javac failed on generated R classes");
        }
        log.add("compiled " + files.size() + " R classes into " + base.relativize(out));
    }

    // ---- 6. source set ----
    static void copySources(String excludedList) throws IOException {
        // A blank list leaves nothing excluded; entries are split on any whitespace.
        List<String> excluded = Arrays.stream(excludedList.trim().split("\\s+")).filter(s -> !s.isEmpty()).toList();
        Path out = target.resolve("src-main");
        // The output is cleared first, so a file that was deleted or newly excluded does not
        // remain from an earlier run.
        deleteTree(out);
        int left = 0;
        for (Path root : List.of(base.resolve("src/main/java"), base.resolve("stubs/src"))) {
            if (!Files.isDirectory(root)) continue;
            try (var w = Files.walk(root)) {
                for (Path f : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) {
                    // Backslashes become "/" so that on Windows the relative paths still match the
                    // pom's slash-separated entries.
                    String rel = root.relativize(f).toString().replace('\\', '/');
                    // An entry ending in "/" excludes a whole subtree by prefix, while any other
                    // entry must equal the full relative path, for example "com/x/A.java".
                    if (excluded.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))) { left++; continue; }
                    Path o = out.resolve(rel);
                    Files.createDirectories(o.getParent());
                    Files.copy(f, o);
                }
            }
        }
        log.add("sources: " + left + " first-commit files left out of the build");
    }

    // ---- util ----
    static String matchFirst(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        if (!m.find()) throw new RuntimeException("no match for " + re);
        return m.group(1);
    }

    static void copy(InputStream in, Path p) throws IOException {
        Files.createDirectories(p.getParent());
        // try (in) closes the given stream even when the copy fails.
        try (in) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order lists children before their parents, so each directory is already empty
        // when it is deleted; failed deletes are ignored.
        try (var w = Files.walk(p)) { w.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
    }
}
