#!/usr/bin/env python3
"""Android resources for the Maven build.

Usage: android_resources.py BASEDIR TARGETDIR PENDINGDIR

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes.jar and libs/*.jar go to
   target/classes (Maven puts no .aar on a class path), its res to a copy that Debian's aapt 1 can read.
2. Runs aapt over src/main/res and the AARs' res against the framework of
   /usr/share/android-framework-res/framework-res.apk: the resource table target/resources.ap_ and the symbols.
3. Writes R.java for com.is.android (every symbol), for each AAR's package (the symbols of its R.txt) and for each
   of the project's packages whose R the sources use (the symbols they name), all with the app's values; but not
   where the compiled sources hold that R, or a piece R$type of it, themselves.
4. Writes com/android/tools/test_config.properties, where Robolectric finds the resource table and the manifest.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.is.android"
SOURCE_DIRS = ["src/main/java", "src/pending/java", "stubs/java"]
RES_TYPES = ("anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|"
             "menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml")
# aapt 1 knows the framework of Android 10 (API 29).
MAX_API = 29


def unpack_aars(target):
    """Unpacks the AARs' classes into target/classes, and clears from it the classes of an earlier compile, so that
    no class of a source file that has gone stays on the class path."""
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    listing = os.path.join(target, "aar-classes.txt")
    listed = os.path.exists(listing)
    unpacked = set(open(listing).read().split("\n")) if listed else set()
    for root, _, files in os.walk(classes):
        for f in files:
            path = os.path.join(root, f)
            if os.path.relpath(path, classes) not in unpacked:
                os.remove(path)
    libraries = []
    for aar in sorted(glob.glob(os.path.join(target, "aar", "*.aar"))):
        stem = os.path.basename(aar)[:-4]
        out = os.path.join(target, "aar-unpacked", stem)
        if not os.path.exists(os.path.join(out, ".done")) or not listed:
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for n, jar in enumerate([os.path.join(out, "classes.jar")] + sorted(glob.glob(os.path.join(out, "libs", "*.jar")))):
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        name = info.filename
                        if info.is_dir():
                            continue
                        if name.startswith("META-INF/") and name.endswith(".kotlin_module"):
                            name = "META-INF/%s-%d-%s" % (stem, n, os.path.basename(name))
                        elif name.startswith("META-INF/") and not name.startswith("META-INF/services/"):
                            continue
                        unpacked.add(name)
                        dest = os.path.join(classes, name)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with z.open(info) as src, open(dest, "wb") as dst:
                            shutil.copyfileobj(src, dst)
            fix_res(os.path.join(out, "res"), os.path.join(out, "res-aapt"))
            open(os.path.join(out, ".done"), "w").close()
            open(listing, "w").write("\n".join(sorted(unpacked)))
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libraries.append((stem, package, out))
    return libraries


def api_of(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def fix_res(src, dst):
    """Copies an AAR's res, rewritten to the syntax that aapt 1 reads."""
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    if not os.path.isdir(src):
        return
    macros = {}
    for path in glob.glob(os.path.join(src, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value.strip()
    for folder in os.listdir(src):
        if api_of(folder) > MAX_API:
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            if folder.startswith("values"):
                text = re.sub(r"<id name=", '<item type="id" name=', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = re.sub(r'<attr (format="[^"]*" )?name="android:lStar"( format="[^"]*")?\s*/>', "", text)
                text = re.sub(r'<item name="android:lStar">[^<]*</item>', "", text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            open(d, "w", encoding="utf-8").write(text)


def run_aapt(base, target, libraries):
    gen = os.path.join(target, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", gen,
           "-F", os.path.join(target, "resources.ap_")]
    for res in [os.path.join(base, "src/main/res")] + [os.path.join(out, "res-aapt") for _, _, out in libraries]:
        if os.path.isdir(res) and os.listdir(res):
            cmd += ["-S", res]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    return parse_symbols(os.path.join(gen, "R.txt"))


def parse_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    # aapt 1 drops android:lStar (API 31); androidx.core reads its index, the one of its twin attribute lStar.
    for rtype, name in list(symbols):
        if rtype == "styleable" and name.endswith("_lStar") and not name.endswith("_android_lStar"):
            symbols.setdefault((rtype, name[:-len("_lStar")] + "_android_lStar"), symbols[(rtype, name)])
    return symbols


def source_r_pieces(dirs):
    """The packages whose R the compiled sources hold whole (type None), and the pieces R$type that they hold."""
    pieces = set()
    for d in dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f == "R.java" or (f.startswith("R$") and f.endswith(".java")):
                    text = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
                    m = re.search(r"^package ([\w.]+)", text, re.M)
                    pieces.add((m.group(1) if m else "", None if f == "R.java" else f[2:-5]))
    return pieces


def write_r(gen, package, symbols, wanted, skip_types=()):
    """wanted: set of (type, name); None for every symbol."""
    by_type = {}
    for (rtype, name), (jtype, value) in symbols.items():
        if rtype in skip_types:
            continue
        if wanted is not None and (rtype, name) not in wanted:
            continue
        by_type.setdefault(rtype, []).append((jtype, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for jtype, name, value in sorted(by_type[rtype], key=lambda e: e[1]):
            lines.append("    public static final %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def with_styleable_indices(wanted, symbols):
    extra = set()
    for rtype, name in wanted:
        if rtype == "styleable":
            prefix = name + "_"
            extra.update(k for k in symbols if k[0] == "styleable" and k[1].startswith(prefix))
    return wanted | extra


def library_symbols(out):
    wanted = set()
    rtxt = os.path.join(out, "R.txt")
    if os.path.exists(rtxt):
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split(None, 3)
            if len(parts) >= 3:
                wanted.add((parts[1], parts[2]))
    return wanted


def source_symbols(base):
    """(package of R, type, name) for each R.type.name that a source file names."""
    refs = {}
    ref = re.compile(r"(?<![\w.])((?:[\w`]+\.)*?)(\w+)\.(" + RES_TYPES + r")\.(\w+)")
    for d in SOURCE_DIRS:
        for root, _, files in os.walk(os.path.join(base, d)):
            for f in files:
                if not (f.endswith(".kt") or f.endswith(".java")):
                    continue
                text = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
                m = re.search(r"^package ([\w.`]+)", text, re.M)
                own = m.group(1).replace("`", "") if m else ""
                aliases = {"R": own}
                for pkg, alias in re.findall(r"^import ([\w.`]+)\.R(?: as (\w+))?;?\s*$", text, re.M):
                    aliases[alias or "R"] = pkg.replace("`", "")
                # import p.R.color (as X): bare color.x (X.x) names p's color x
                for pkg, rtype, alias in re.findall(
                        r"^import ([\w.`]+)\.R\.(" + RES_TYPES + r")(?: as (\w+))?;?\s*$", text, re.M):
                    for name in re.findall(r"(?<![\w.])" + (alias or rtype) + r"\.(\w+)", text):
                        refs.setdefault(pkg.replace("`", ""), set()).add((rtype, name))
                for qualifier, head, rtype, name in ref.findall(text):
                    if qualifier and head == "R":
                        pkg = qualifier.replace("`", "").rstrip(".")
                    elif not qualifier and head in aliases:
                        pkg = aliases[head]
                    else:
                        continue
                    refs.setdefault(pkg, set()).add((rtype, name))
                if f.startswith("R$") and f.endswith(".java"):
                    rtype = f[2:-5]
                    refs.setdefault(own, set()).update((rtype, n) for n in re.findall(r"int(?:\[\])? (\w+) =", text))
    return refs


def main():
    base, target, pending = (os.path.abspath(a) for a in sys.argv[1:4])
    pieces = source_r_pieces([os.path.join(base, "src/main/java"), os.path.join(base, "stubs/java"), pending])
    libraries = unpack_aars(target)
    symbols = run_aapt(base, target, libraries)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    write_r(gen, APP_PACKAGE, symbols, None, {rtype for pkg, rtype in pieces if pkg == APP_PACKAGE})
    packages = {}
    for _, package, out in libraries:
        packages.setdefault(package, set()).update(library_symbols(out))
    for package, wanted in source_symbols(base).items():
        # android.R is the framework's own.
        if package and package not in (APP_PACKAGE, "android"):
            packages.setdefault(package, set()).update(wanted)
    for package, wanted in packages.items():
        if package != APP_PACKAGE and (package, None) not in pieces:
            skip = {rtype for pkg, rtype in pieces if pkg == package}
            write_r(gen, package, symbols, with_styleable_indices(wanted, symbols), skip)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % os.path.join(base, "src/main/assets"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
