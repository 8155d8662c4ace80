/*
 * Turns AAR libraries and a committed R.java into one linked resource package for Debian's aapt
 * v1, plus Java R classes for each library, with main calling the helpers in a fixed order. All
 * settings come from "--key value" pairs kept in the static opt map. The two static swap fields
 * are the only other shared state: writePublicXml sets them, and mapId, mapIdsInLine and the patch
 * methods read them, so public.xml must be written before aapt runs and the binary patch must come
 * after it. Text helpers (fixRes, realNames, definedNames, RFile) work on XML and Java sources
 * with regular expressions. patchArsc and patchXml walk the little-endian chunk layout of the
 * compiled output in place. Every external tool call goes through run, which throws on a nonzero
 * exit code, so a failed step stops the whole build.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource step for a Maven build (run as a single-file Java program, JDK 11+).
 *
 *  1. Unpacks every AAR (list written by maven-dependency-plugin:build-classpath): the classes.jar and
 *     libs/*.jar of each go into target/classes (test-only AARs into target/test-classes), res/ etc. into
 *     target/aar/NAME/.
 *  2. Rewrites aapt2-only syntax in the AAR res so that Debian's aapt (v1) accepts it.
 *  3. Builds target/aapt/android-shim.apk: the public framework attrs/colors/... of API 30..35 (ids read
 *     from android.R in the android-all jar) that the API-29 framework-res.apk lacks (android:lStar, ...).
 *  4. Writes public.xml from the committed R.java so that aapt gives every app resource its committed id.
 *     aapt v1 insists that type 0x01 is "attr"; if R.java has another type there, aapt is told a swapped
 *     type id and the type ids are swapped back afterwards in the binary resources (step 6).
 *  5. Runs aapt package -> target/resources.ap_ (+ aapt R.txt).
 *  6. Swaps type ids back in resources.arsc, every compiled XML and R.txt (if needed).
 *  7. Checks that every id of the committed R.java has the same value in the linked table (fails otherwise).
 *  8. Generates R.java for every AAR package (symbols of its R.txt, values from the linked table) into
 *     target/generated-sources/aar-r. No R class is generated for the app package.
 */
public class AndroidResources {

    /**
     * Option name (without its leading "--") to value, filled once in main and read by req and by
     * getOrDefault calls in the steps.
     */
    static final Map<String, String> opt = new HashMap<>();
    /**
     * Set only by writePublicXml; when a swap is active swapA is always 1. mapType, mapId and
     * patchPackage all read these two fields.
     */
    static int swapA = 0, swapB = 0; // type ids (1-based) to swap in package 0x7f; 0 = none

    public static void main(String[] args) throws Exception {
        // Arguments are read in pairs, so a trailing unpaired argument is ignored and a repeated
        // key keeps its last value; "--target out" stores target=out.
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        long t0 = System.currentTimeMillis();
        Path target = Paths.get(req("target"));
        String appPackage = req("package");
        Path aarDir = target.resolve("aar");
        Path aaptDir = target.resolve("aapt");
        // Both work folders are cleared first, so nothing from an earlier run survives;
        // unpackAar's "_2" suffix loop also relies on aarDir starting empty.
        deleteTree(aarDir);
        deleteTree(aaptDir);
        Files.createDirectories(aaptDir);

        // ---- 1. AARs ------------------------------------------------------------------------------
        List<Path> mainAars = readList(req("aars"));
        // The test list is the full set, so removing the main AARs leaves the test-only ones;
        // removeAll compares Path values, so both lists must spell each path the same way.
        List<Path> allAars = readList(req("test-aars"));
        List<Path> testAars = new ArrayList<>(allAars);
        testAars.removeAll(mainAars);
        List<Path> mainDirs = new ArrayList<>();
        // mainDirs keeps the order of the main list; step 5 relies on that order for the -S
        // arguments and the assets copy.
        for (Path aar : mainAars) mainDirs.add(unpackAar(aar, aarDir, target.resolve("classes")));
        for (Path aar : testAars) unpackAar(aar, aarDir, target.resolve("test-classes"));

        // ---- 2. aapt2 -> aapt1 syntax --------------------------------------------------------------
        int fixed = 0;
        // Only main AARs are rewritten, because only their res folders are passed to aapt.
        for (Path d : mainDirs) fixed += fixRes(d.resolve("res"));

        // ---- 3. framework shim --------------------------------------------------------------------
        Path frameworkRes = Paths.get(req("framework-res"));
        Path shim = buildShim(Paths.get(req("android-all")), frameworkRes, aaptDir.resolve("android-shim"));

        // ---- 4. public.xml from committed R.java ---------------------------------------------------
        Path rJava = Paths.get(req("r-java"));
        // The committed R.java is parsed before writePublicXml, which sets the swap fields that
        // mapId uses in public.xml and that step 6 tests.
        RFile appR = RFile.parseJava(rJava);
        Path publicRes = aaptDir.resolve("public-res");
        Set<String> defined = definedNames(Paths.get(req("res")));
        writePublicXml(appR, realNames(Paths.get(req("res"))), defined, publicRes.resolve("values/public.xml"));

        // ---- 5. aapt package ----------------------------------------------------------------------
        Path assets = aaptDir.resolve("assets");
        Files.createDirectories(assets);
        // Copying in reverse with overwrite lets the first AAR in the list win over later ones;
        // the app's own assets are copied last and override all of them.
        for (int i = mainDirs.size() - 1; i >= 0; i--) copyTree(mainDirs.get(i).resolve("assets"), assets);
        copyTree(Paths.get(opt.getOrDefault("assets", "src/main/assets")), assets);
        Path apk = Paths.get(opt.getOrDefault("apk", target.resolve("resources.ap_").toString()));
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", req("manifest"), "-S", publicRes.toString(), "-S", req("res")));
        // Missing or empty AAR res folders are left off the command.
        for (Path d : mainDirs) if (hasChildren(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
        cmd.addAll(List.of("-A", assets.toString(), "-I", shim.toString(), "-I", frameworkRes.toString(),
                "-F", apk.toString(), "--output-text-symbols", aaptDir.toString(),
                "-J", aaptDir.resolve("r-unused").toString()));   // aapt1 writes R.txt only together with -J
        Files.createDirectories(aaptDir.resolve("r-unused"));
        // aapt's own text output is echoed, minus the per-entry ResourceType W lines that run
        // filters out.
        run(cmd, true);
        deleteTree(aaptDir.resolve("r-unused"));                 // never compiled: the committed R.java is the app's R

        // ---- 6. swap the type ids back ---------------------------------------------------------------
        Path rTxt = aaptDir.resolve("R.txt");
        // With a swap active, aapt has linked with swapped type ids, so the APK and the R.txt
        // numbers are mapped back to the committed numbering.
        if (swapA != 0) {
            patchApk(apk);
            Files.write(rTxt, Files.readAllLines(rTxt).stream().map(AndroidResources::mapIdsInLine).collect(Collectors.toList()));
        }
        // Parsed only after the swap back, so linked values can be compared string to string with
        // the committed ones.
        RFile linked = RFile.parseTxt(rTxt);

        // ---- 7. committed ids must survive ---------------------------------------------------------
        List<String> bad = new ArrayList<>();
        // Only published keys are checked; a key absent from the linked table yields have == null
        // and is reported as "linked=null".
        for (Map.Entry<String, String> e : appR.values.entrySet()) {
            if (!isPublished(e.getKey(), defined)) continue;
            String have = linked.values.get(e.getKey());
            if (!e.getValue().equals(have)) bad.add(e.getKey() + ": R.java=" + e.getValue() + " linked=" + have);
        }
        if (!bad.isEmpty()) {
            // Only the first 50 mismatches are printed, while the exception still gives the full
            // count.
            bad.stream().limit(50).forEach(s -> System.err.println("[android-res] id mismatch " + s));
            throw new IllegalStateException(bad.size() + " resource ids of " + rJava + " differ from the linked table");
        }

        // ---- 8. library R classes --------------------------------------------------------------------
        Path gen = Paths.get(opt.getOrDefault("r-out", target.resolve("generated-sources/aar-r").toString()));
        // Clearing the output keeps R classes of AARs that left the list from lingering.
        deleteTree(gen);
        // Sorted map and sets keep the generated files stable; two AARs with the same package
        // merge their symbols into one R class.
        Map<String, Set<String>> symbolsByPackage = new TreeMap<>();
        for (Path d : mainDirs) {
            Path txt = d.resolve("R.txt");
            String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
            // Skipped: AARs without a readable package, with the app's own package, or with a
            // missing or empty R.txt.
            if (pkg == null || pkg.equals(appPackage) || !Files.isRegularFile(txt) || Files.size(txt) == 0) continue;
            symbolsByPackage.computeIfAbsent(pkg, k -> new TreeSet<>()).addAll(RFile.parseTxt(txt).values.keySet());
        }
        int missing = 0;
        // writeR takes the values from the linked table, not from the AAR's R.txt, so library ids
        // match the app's table.
        for (Map.Entry<String, Set<String>> e : symbolsByPackage.entrySet()) missing += writeR(gen, e.getKey(), e.getValue(), linked);

        System.out.printf("[android-res] %d AARs (%d test-only), %d res files rewritten for aapt1, %d app ids kept, "
                        + "type swap %s, %d library R classes (%d unknown symbols skipped), %d ms%n",
                mainAars.size() + testAars.size(), testAars.size(), fixed, appR.values.size(),
                swapA == 0 ? "none" : ("0x" + Integer.toHexString(swapA) + "<->0x" + Integer.toHexString(swapB)),
                symbolsByPackage.size(), missing, System.currentTimeMillis() - t0);
    }

    // =============================================================================================
    static String req(String k) {
        // Every required option passes through here, so a missing one stops the run before any
        // work is done.
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing --" + k);
        return v;
    }

    static List<Path> readList(String file) throws IOException {
        // A missing list file counts as empty, giving an empty list.
        String s = Files.exists(Paths.get(file)) ? Files.readString(Paths.get(file)).trim() : "";
        List<Path> l = new ArrayList<>();
        // Entries are split on the platform path separator and blank pieces dropped; "a.aar:b.aar"
        // on Unix gives two paths.
        for (String p : s.split(Pattern.quote(File.pathSeparator))) if (!p.isBlank()) l.add(Paths.get(p.trim()));
        return l;
    }

    static Path unpackAar(Path aar, Path aarDir, Path classesDir) throws IOException {
        // The folder name is the file name without ".aar"; on a clash the loop tries NAME_2,
        // NAME_3 and so on until one is free.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = aarDir.resolve(name);
        for (int i = 2; Files.exists(dir); i++) dir = aarDir.resolve(name + "_" + i);   // e.g. androidx.core:core vs androidx.test:core
        // The whole AAR is unpacked, so res, assets, R.txt and AndroidManifest.xml are all under
        // dir for later steps.
        unzip(aar, dir, n -> true);
        Files.createDirectories(classesDir);
        // Keeps everything outside META-INF, plus services, versioned classes and any
        // .kotlin_module file; other META-INF entries such as manifests and signature files are
        // not copied into the shared classes folder.
        Predicate<String> classes = n -> !n.startsWith("META-INF/") || n.startsWith("META-INF/services/")
                || n.endsWith(".kotlin_module") || n.startsWith("META-INF/versions/");
        // All AARs unpack into the same classes folder, so a later jar overwrites a same-named
        // class of an earlier one.
        if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classesDir, classes);
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classesDir, classes);
            }
        // The unpacked folder, used in steps 2, 5 and 8.
        return dir;
    }

    /**
     * Single-method filter on zip entry names, so unzip's callers can pass lambdas.
     */
    interface Predicate<T> { boolean test(T t); }

    static void unzip(Path zip, Path dest, Predicate<String> filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!filter.test(e.getName())) continue;
                // Entries whose normalized path would leave dest, such as "../x", are skipped.
                Path p = dest.resolve(e.getName()).normalize();
                if (!p.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                // Parents are created because a zip may list a file without an entry for its
                // directory.
                Files.createDirectories(p.getParent());
                // Copies only the current entry's bytes from the stream; an existing file of the
                // same name is replaced.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean hasChildren(Path d) throws IOException {
        // A missing path or a plain file counts as having no children.
        if (!Files.isDirectory(d)) return false;
        try (Stream<Path> s = Files.list(d)) { return s.findAny().isPresent(); }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                // Files.walk lists a directory before its contents, so each target folder exists
                // before files are copied into it.
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // In reverse order a path's children sort before the path itself, so each directory is
            // already empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static String run(List<String> cmd, boolean echo) throws IOException, InterruptedException {
        Process p;
        try {
            // Merging stderr into stdout lets one read drain all output, and reading it fully
            // before waitFor keeps the child from stalling on a full pipe.
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            // The message names the Debian packages that provide aapt and framework-res.apk.
            throw new IOException("cannot run " + cmd.get(0) + ": apt-get install aapt android-framework-res", e);
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // aapt1 logs one "ResourceType W" line per framework entry that the shim and framework-res both declare
        String shown = Arrays.stream(out.split("\n")).filter(l -> !l.contains("ResourceType W") && !l.isBlank())
                .limit(200).collect(Collectors.joining("\n"));
        // A nonzero exit throws with the full command line and the filtered output.
        if (rc != 0) throw new IllegalStateException("command failed (" + rc + "): " + String.join(" ", cmd) + "\n" + shown);
        if (echo && !shown.isEmpty()) System.out.println(shown);
        // The unfiltered output is returned, since buildShim parses the "dump resources" text.
        return out;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." attribute found anywhere in the manifest text; null when
        // there is none.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---- 2. aapt2-only syntax ---------------------------------------------------------------------
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static int fixRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return 0;
        List<Path> files;
        // Every XML file under res, in values folders and elsewhere.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        // Macro definitions from all values* folders are gathered before any rewriting, so a
        // reference in any file can use a macro defined in another; a repeated name keeps the last
        // one read.
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO_DEF.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int changed = 0;
        for (Path f : files) {
            // values* files get tag rewrites; all other XML (layouts, drawables, ...) only gets
            // the id rewrite.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            String t = Files.readString(f), o = t;
            if (values) {
                t = t.replaceAll("\\s*<macro\\s+name=\"[^\"]+\"\\s*>[^<]*</macro>", "");                 // aapt2 <macro>
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");      // <id name=.../>
                // Drops the format only when it appears before the name of an android: attr; other
                // attribute orders stay as they are.
                t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\""); // format on android: attr
                // Only dimens whose text ends in '%' become typed items; dimens like 4dp are
                // unchanged.
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>"); // 30% dimen
            } else {
                // Every "@id/ becomes "@+id/, so an id used before any "@+id/" declaration is
                // created instead of failing.
                t = t.replace("\"@id/", "\"@+id/");                                                      // forward @id refs
            }
            // Up to 8 passes resolve macros whose values themselves hold @macro references; an
            // unknown name throws a NullPointerException naming the macro.
            for (int i = 0; i < 8 && MACRO_REF.matcher(t).find(); i++) {
                // quoteReplacement makes '$' and '\' in macro values literal text.
                t = MACRO_REF.matcher(t).replaceAll(m -> Matcher.quoteReplacement(
                        Objects.requireNonNull(macros.get(m.group(1)), "undefined macro " + m.group(1))));
            }
            // Only files whose text changed are written back, and only those are counted.
            if (!t.equals(o)) { Files.writeString(f, t); changed++; }
        }
        return changed;
    }

    // ---- 3. framework shim ------------------------------------------------------------------------
    static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");

    static Path buildShim(Path androidAll, Path frameworkRes, Path dir) throws Exception {
        Set<String> have = new HashSet<>();
        // Lists every resource in framework-res.apk so the shim can leave out what it already
        // provides.
        String dump = run(List.of(opt.getOrDefault("aapt", "aapt"), "dump", "resources", frameworkRes.toString()), false);
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/(\\S+?): flags=0x([0-9a-f]+)").matcher(dump);
        while (m.find()) if ((Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) have.add(m.group(1) + "/" + m.group(2));
        StringBuilder vals = new StringBuilder(), pubs = new StringBuilder();
        int n = 0;
        // A null parent keeps the application class path out, so android.R classes come from the
        // android-all jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "id", "integer", "bool", "string")) {
                Class<?> c;
                // A type with no android.R inner class in this jar is skipped.
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                Map<Integer, Integer> typeByteCount = new HashMap<>();
                for (Field f : c.getFields())
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class)
                        typeByteCount.merge((f.getInt(null) >>> 16) & 0xff, 1, Integer::sum);
                // The type byte shared by most fields wins: if 300 attr fields read 0x0101xxxx and
                // a few staged ones 0x01b7xxxx, typeByte is 0x01. A class with no static int
                // fields would make Collections.max throw.
                int typeByte = Collections.max(typeByteCount.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field f : c.getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    String name = f.getName();
                    // Symbols that framework-res already publishes are left out, so the shim only
                    // adds new ones.
                    if (have.contains(type + "/" + name)) continue;
                    int id = f.getInt(null);
                    // flagged (not yet finalized) symbols carry staged ids in another type (e.g. 0x01b7....): skip
                    if ((id >>> 24) != 0x01 || ((id >>> 16) & 0xff) != typeByte) continue;
                    // Each added symbol is pinned to its android.R id, so apps linking against the
                    // shim get the real framework ids.
                    pubs.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    // Values are placeholders; only type, name and id come from android.R.
                    switch (type) {
                        // Only names in ATTR_FORMATS get a format; other attrs are declared bare.
                        case "attr": vals.append("  <attr name=\"").append(name).append('"')
                                .append(ATTR_FORMATS.containsKey(name) ? " format=\"" + ATTR_FORMATS.get(name) + "\"" : "").append("/>\n"); break;
                        case "color": vals.append("  <color name=\"").append(name).append("\">#ff000000</color>\n"); break;
                        case "dimen": vals.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
                        case "id": vals.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
                        case "integer": vals.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
                        case "bool": vals.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
                        default: vals.append("  <string name=\"").append(name).append("\">x</string>\n");
                    }
                    n++;
                }
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        // Value declarations come before the public entries in the same values.xml.
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + vals + pubs + "</resources>\n");
        // The package name android matches the 0x01 framework ids pinned in public entries.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolveSibling("android-shim.apk");
        // "-x" lets aapt assign package 0x01 ids, as the pinned framework ids need.
        run(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), true);
        System.out.println("[android-res] framework shim: " + n + " public symbols of android-all that framework-res.apk lacks");
        return apk;
    }

    // ---- R.java / R.txt ----------------------------------------------------------------------------
    static class RFile {
        /** "type/name" -> value text: "0x7f030046" for ints, "{0x...,0x...}" for int[] styleables, "3" for indices */
        final Map<String, String> values = new LinkedHashMap<>();

        static RFile parseJava(Path p) throws IOException {
            RFile r = new RFile();
            // Block comments are removed before line comments, so commented-out classes or fields
            // are not parsed.
            String src = Files.readString(p).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
            Matcher cls = Pattern.compile("class\\s+(\\w+)\\s*\\{").matcher(src);
            List<int[]> starts = new ArrayList<>();
            List<String> names = new ArrayList<>();
            // Each "class X {" start is recorded; a nested class's body is taken to run up to the
            // next class header, so each field is filed under the last class opened before it.
            while (cls.find()) { starts.add(new int[]{cls.end()}); names.add(cls.group(1)); }
            for (int i = 1; i < names.size(); i++) {           // i = 0 is "R" itself
                int from = starts.get(i)[0];
                int to = i + 1 < names.size() ? starts.get(i + 1)[0] : src.length();
                String body = src.substring(from, to), type = names.get(i);
                // Matches int and int[] fields; the value is a brace list or everything up to ';'.
                // "int app_name = 0x7f0b0001;" in class string gives key "string/app_name".
                Matcher f = Pattern.compile("int\\s*(\\[\\])?\\s+(\\w+)\\s*=\\s*(\\{[^}]*\\}|[^;]+);").matcher(body);
                while (f.find()) r.values.put(type + "/" + f.group(2), norm(f.group(1) != null, f.group(3), type));
            }
            return r;
        }

        static RFile parseTxt(Path p) throws IOException {
            RFile r = new RFile();
            for (String l : Files.readAllLines(p)) {
                // R.txt lines read "int string app_name 0x7f0b0001" or "int[] styleable X { 0x...,
                // 0x... }"; lines of any other shape are ignored.
                Matcher m = Pattern.compile("^int(\\[\\])?\\s+(\\w+)\\s+(\\w+)\\s+(.*)$").matcher(l.trim());
                if (m.matches()) r.values.put(m.group(2) + "/" + m.group(3), norm(m.group(1) != null, m.group(4), m.group(2)));
            }
            return r;
        }

        static String norm(boolean array, String v, String type) {
            v = v.trim();
            if (array) {
                // Braces and whitespace are dropped and each item rewritten as 8-digit hex; "{ }"
                // becomes "{}".
                String inner = v.replaceAll("[{}\\s]", "");
                if (inner.isEmpty()) return "{}";
                return Arrays.stream(inner.split(",")).map(x -> hex(Long.decode(x).intValue())).collect(Collectors.joining(",", "{", "}"));
            }
            // Long.decode accepts hex and decimal text, and intValue keeps the low 32 bits;
            // "0x7F010000" becomes "0x7f010000", so R.java and R.txt values compare as equal
            // strings.
            int n = Long.decode(v).intValue();
            // Styleable scalars are attribute indices and stay decimal, e.g. "3".
            return type.equals("styleable") ? Integer.toString(n) : hex(n);
        }
    }

    /**
     * Lower-case, zero-padded to 8 digits, so 0x7f01 prints as 0x00007f01.
     */
    static String hex(int v) { return String.format("0x%08x", v); }

    /** R field names have '.' turned into '_' ("AppTheme_Dark" for style "AppTheme.Dark"): map them back. */
    static Map<String, String> realNames(Path res) throws IOException {
        Map<String, String> real = new HashMap<>();
        if (!Files.isDirectory(res)) return real;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // Only files in values* folders are scanned, since dotted names come from value
            // resources.
            files = s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))
                    .collect(Collectors.toList());
        }
        Pattern tag = Pattern.compile("<(style|string|color|dimen|bool|integer|fraction|plurals|string-array|integer-array|array|item)\\s([^>]*)>");
        Pattern attr = Pattern.compile("\\b(name|type)\\s*=\\s*\"([^\"]+)\"");
        for (Path f : files) {
            Matcher m = tag.matcher(Files.readString(f));
            while (m.find()) {
                String type = m.group(1), name = null;
                Matcher a = attr.matcher(m.group(2));
                // A type attribute overrides the tag name, so <item type="style" name="A.B">
                // counts as a style.
                while (a.find()) { if (a.group(1).equals("name")) name = a.group(2); else type = a.group(2); }
                // Names with ':' and plain items without a type are skipped.
                if (name == null || name.contains(":") || type.equals("item")) continue;
                // string-array and integer-array share R type array.
                if (type.endsWith("array")) type = "array";
                // Only dotted names are stored: "style/AppTheme_Dark" maps to "AppTheme.Dark";
                // other names need no mapping.
                if (name.contains(".")) real.put(type + "/" + name.replace('.', '_'), name);
            }
        }
        return real;
    }

    /** type/name of every resource that res/ defines: R.java names more than res/ holds while resources are written. */
    static Set<String> definedNames(Path res) throws IOException {
        Set<String> names = new HashSet<>();
        if (!Files.isDirectory(res)) return names;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        Pattern tag = Pattern.compile("<(style|string|color|dimen|bool|integer|fraction|plurals|string-array|integer-array|array|item|attr|font)\\s([^>]*)>");
        Pattern attr = Pattern.compile("\\b(name|type)\\s*=\\s*\"([^\"]+)\"");
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString(), file = f.getFileName().toString();
            // A folder's qualifiers are cut off: "values-night" reads as values, "drawable-hdpi"
            // as drawable.
            String type = dir.replaceFirst("-.*", "");
            // File-based resources are named by file name without extension, including a ".9"
            // part: drawable-hdpi/icon.9.png gives "drawable/icon".
            if (!type.equals("values")) { names.add(type + "/" + file.replaceFirst("(\\.9)?\\.[^.]+$", "")); continue; }
            Matcher m = tag.matcher(Files.readString(f));
            while (m.find()) {
                String t = m.group(1), name = null;
                Matcher a = attr.matcher(m.group(2));
                while (a.find()) { if (a.group(1).equals("name")) name = a.group(2); else t = a.group(2); }
                if (name == null || name.contains(":") || t.equals("item")) continue;
                if (t.endsWith("array")) t = "array";
                // Unlike realNames, attr and font tags also count and dots become '_', so keys
                // match R.java field keys.
                names.add(t + "/" + name.replace('.', '_'));
            }
        }
        return names;
    }

    static boolean isPublished(String key, Set<String> defined) {
        // Ids always count, since writePublicXml declares every committed id in ids.xml; any other
        // key must appear in res.
        return key.startsWith("id/") || defined.contains(key);
    }

    static void writePublicXml(RFile appR, Map<String, String> realNames, Set<String> defined, Path out) throws IOException {
        // type ids as committed
        Map<String, Integer> typeIds = new TreeMap<>();
        for (Map.Entry<String, String> e : appR.values.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            // Styleables hold no single id and have no type byte, so they are left out.
            if (type.equals("styleable")) continue;
            int t = (Long.decode(e.getValue()).intValue() >>> 16) & 0xff;
            Integer old = typeIds.put(type, t);
            // Every committed id of one type must share one type byte, or the run stops.
            if (old != null && old != t) throw new IllegalStateException("R.java: type " + type + " has two type ids");
        }
        Integer attr = typeIds.get("attr");
        // atOne is the type whose committed type id is 1, if any.
        String atOne = typeIds.entrySet().stream().filter(e -> e.getValue() == 1).map(Map.Entry::getKey).findFirst().orElse(null);
        if (atOne != null && !atOne.equals("attr")) {
            // aapt1 aborts ("First type is not attr!") unless type 0x01 is attr: link with attr<->atOne swapped
            swapA = 1;
            // swapB is attr's committed id, or the lowest id 2..255 unused by R.java if it has no
            // attr. With string at 0x01 and attr at 0x03, swapA=1 and swapB=3.
            swapB = attr != null ? attr : IntStream.rangeClosed(2, 255).filter(i -> !typeIds.containsValue(i)).findFirst().getAsInt();
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from R.java -->\n<resources>\n");
        for (Map.Entry<String, String> e : appR.values.entrySet()) {
            String[] tn = e.getKey().split("/", 2);
            if (tn[0].equals("styleable") || !isPublished(e.getKey(), defined)) continue;
            // Real dotted names from res replace the underscore forms; any other name is written
            // as the R field name.
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"%s\"/>%n", tn[0], realNames.getOrDefault(e.getKey(), tn[1]),
                    hex(mapId(Long.decode(e.getValue()).intValue()))));
        }
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("</resources>\n").toString());
        // aapt1 checks public ids before it reads layouts, so ids made only by "@+id/x" count as undefined: declare them
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // ids.xml is written next to public.xml with every committed id, including ones that res/
        // no longer uses.
        for (String k : appR.values.keySet())
            if (k.startsWith("id/")) ids.append("  <item type=\"id\" name=\"").append(k.substring(3)).append("\"/>\n");
        Files.writeString(out.resolveSibling("ids.xml"), ids.append("</resources>\n").toString());
    }

    static int writeR(Path gen, String pkg, Set<String> symbols, RFile linked) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        int missing = 0;
        for (String s : symbols) {
            // Values come from the linked table; symbols it lacks are counted and left out of the
            // class.
            String v = linked.values.get(s);
            if (v == null) { missing++; continue; }
            String[] tn = s.split("/", 2);
            // Array values like "{0x7f010000,0x7f010001}" become Java array initializers by adding
            // a space after each comma.
            String decl = v.startsWith("{")
                    ? "public static final int[] " + tn[1] + " = " + v.replace(",", ", ") + ";"
                    : "public static final int " + tn[1] + " = " + v + ";";
            // Fields are grouped by type into nested classes, sorted by type name through the
            // TreeMap.
            classes.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    ").append(decl).append('\n');
        }
        StringBuilder sb = new StringBuilder("/* generated from the AAR's R.txt and the linked resource table */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet())
            sb.append("  public static final class ").append(c.getKey()).append(" {\n    private ").append(c.getKey())
                    .append("() {}\n").append(c.getValue()).append("  }\n");
        // The package name becomes the folder path, e.g. a.b gives a/b/R.java under gen.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n").toString());
        if (missing > 0) System.out.println("[android-res] warning: " + pkg + ": " + missing + " R.txt symbols are not in the linked table");
        // The count is summed in main for the summary line.
        return missing;
    }

    // ---- 6. type id swap in the binary resources ------------------------------------------------------
    static int mapType(int t) { return t == swapA ? swapB : t == swapB ? swapA : t; }

    static int mapId(int id) {
        // Framework ids (package 0x01) and runs without a swap pass through unchanged.
        if (swapA == 0 || (id >>> 24) != 0x7f) return id;
        // Only bits 16..23 change: with swapA=1, swapB=3, 0x7f030004 becomes 0x7f010004.
        return (id & 0xff00ffff) | (mapType((id >>> 16) & 0xff) << 16);
    }

    static String mapIdsInLine(String l) {
        // Rewrites every 0x7f id in the line, including those inside styleable arrays; decimal
        // styleable indices never match.
        return Pattern.compile("0x7f[0-9a-fA-F]{6}").matcher(l).replaceAll(m -> hex(mapId(Long.decode(m.group()).intValue())));
    }

    static void patchApk(Path apk) throws IOException {
        // The new archive is built in a sibling .tmp file and moved over the APK only after every
        // entry is written.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile zf = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                byte[] data = zf.getInputStream(e).readAllBytes();
                // The buffer wraps data, so patching rewrites the bytes that are then written out.
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) patchArsc(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) patchXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // ZipOutputStream needs size, compressed size and CRC before a STORED entry is
                // written; deflated entries get them computed while writing.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(data);
                    n.setSize(data.length); n.setCompressedSize(data.length); n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void patchValue(ByteBuffer b, int off) {      // Res_value: u16 size, u8 res0, u8 dataType, u32 data
        int type = b.get(off + 3) & 0xff;               // REFERENCE, ATTRIBUTE, DYNAMIC_REFERENCE, DYNAMIC_ATTRIBUTE
        // Only these four types hold resource ids in data; strings, colors and other values are
        // left unchanged.
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(off + 4, mapId(b.getInt(off + 4)));
    }

    static void patchArsc(ByteBuffer b) {
        // Chunk header: u16 type, u16 header size, u32 total size; the walk starts past the table
        // header and steps by each chunk's size.
        int end = b.getInt(4);
        // 0x0200 marks a package chunk; string pools and other chunks are skipped.
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4))
            if ((b.getShort(pos) & 0xffff) == 0x0200) patchPackage(b, pos);
    }

    static void patchPackage(ByteBuffer b, int p) {
        // The package id sits at offset 8; only the app package 0x7f is patched.
        if (b.getInt(p + 8) != 0x7f) return;
        // The typeStrings offset sits at 268: 8 header bytes, 4 for the id and 256 for the
        // 128-char UTF-16 name.
        int pool = p + b.getInt(p + 268);                    // ResTable_package.typeStrings
        int poolHeader = b.getShort(pool + 2) & 0xffff;
        // The pool's string offsets start after its header; index t-1 names type id t, so with
        // swapA=1 and swapB=3 offsets 0 and 2 are exchanged, moving the names along with the type
        // ids.
        int i = pool + poolHeader + 4 * (swapA - 1), j = pool + poolHeader + 4 * (swapB - 1);
        int tmp = b.getInt(i); b.putInt(i, b.getInt(j)); b.putInt(j, tmp);   // swap the two type names
        int end = p + b.getInt(p + 4);
        // Walks the package's child chunks, starting past its header.
        for (int pos = p + (b.getShort(p + 2) & 0xffff); pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff;
            if (type == 0x0202) {                            // RES_TABLE_TYPE_SPEC_TYPE
                // The type id byte of a typeSpec chunk sits at offset 8.
                b.put(pos + 8, (byte) mapType(b.get(pos + 8) & 0xff));
            } else if (type == 0x0201) {                     // RES_TABLE_TYPE_TYPE
                b.put(pos + 8, (byte) mapType(b.get(pos + 8) & 0xff));
                int flags = b.get(pos + 9) & 0xff;
                // Only the dense layout with 32-bit offsets is walked; any flag set stops the run.
                if (flags != 0) throw new IllegalStateException("sparse/offset16 type chunks are not expected from aapt1");
                // Entry count at 12, entry data start at 16; the per-entry offsets array follows
                // right after the chunk header.
                int count = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
                for (int k = 0; k < count; k++) {
                    int off = b.getInt(pos + hs + 4 * k);
                    // -1 marks an absent entry in this configuration.
                    if (off == -1) continue;
                    int e = pos + entriesStart + off;
                    int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
                    if ((eflags & 0x0001) != 0) {                // FLAG_COMPLEX: parent, count, maps
                        // For map entries (styles, attrs, ...) the parent id at +8 is mapped, then
                        // count at +12 gives the number of 12-byte maps that follow the entry
                        // header.
                        b.putInt(e + 8, mapId(b.getInt(e + 8)));
                        int n = b.getInt(e + 12);
                        for (int m = e + esize, q = 0; q < n; q++, m += 12) {
                            // Each map holds a 4-byte name id followed by an 8-byte Res_value;
                            // both can hold app ids.
                            b.putInt(m, mapId(b.getInt(m)));
                            patchValue(b, m + 4);
                        }
                    } else {
                        // A simple entry's Res_value follows directly after its entry header.
                        patchValue(b, e + esize);
                    }
                }
            }
        }
    }

    static void patchXml(ByteBuffer b) {
        int end = b.getInt(4);
        // Walks the chunks after the XML file header, each advanced by its own size.
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {                                      // RES_XML_RESOURCE_MAP_TYPE
                // The resource map is a u32 array of attribute ids after the chunk header, up to
                // the chunk's end.
                for (int q = pos + hs; q + 4 <= pos + size; q += 4) b.putInt(q, mapId(b.getInt(q)));
            } else if (type == 0x0102) {                               // RES_XML_START_ELEMENT_TYPE
                int ext = pos + hs;
                // The element extension gives attributeStart at +8, attributeSize at +10 and
                // attributeCount at +12.
                int start = b.getShort(ext + 8) & 0xffff, asize = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
                // Each attribute's typed value sits 12 bytes into it, after its namespace, name
                // and raw value fields.
                for (int k = 0; k < n; k++) patchValue(b, ext + start + k * asize + 12);
            } else if (type == 0x0104) {                               // RES_XML_CDATA_TYPE
                // CDATA's typed value follows its 4-byte data string reference.
                patchValue(b, pos + hs + 4);
            }
        }
    }
}
