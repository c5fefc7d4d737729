#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): stages the sources that are in the build,
unpacks the AARs' classes onto the class paths, links the app's and the AARs' resources
with Debian's aapt into the resources apk Robolectric reads, and writes the R classes.

Usage: android_res.py BASEDIR "EXCLUDED SOURCES (globs relative to src/main/java)"
"""
import fnmatch
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1])
EXCLUDED = (sys.argv[2] if len(sys.argv) > 2 else "").split()
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.talvolix.app"
# Packages whose sources use an unqualified R without being the app's own package.
SOURCE_R_PACKAGES = ["com.jalmeto.widget.gstateview"]


def stage_sources():
    src = os.path.join(BASE, "src/main/java")
    out = os.path.join(T, "staged-src")
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if any(fnmatch.fnmatch(rel, p) for p in EXCLUDED):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(os.path.join(root, f), dst)


def unpack_aars(kind, classes_dir, skip=()):
    """Extracts each AAR; its classes.jar (and libs/*.jar) go into classes_dir."""
    folder = os.path.join(T, "aar", kind)
    if not os.path.isdir(folder):
        return []
    out = []
    for name in sorted(os.listdir(folder)):
        if not name.endswith(".aar") or name[:-4] in skip:
            continue
        dest = os.path.join(T, "aar-x", kind, name[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(folder, name)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for info in z.infolist():
                            if info.filename.startswith("META-INF/") and not info.filename.endswith(".kotlin_module"):
                                continue
                            z.extract(info, classes_dir)
        out.append(dest)
    return out


ID_TAG = re.compile(r"<id\s+name=")
ANDROID_ATTR_FORMAT = re.compile(r'(<attr\s+[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"')
ANDROID_ATTR_FORMAT2 = re.compile(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")')


def rewrite_res(src_res, dst_res):
    """Copies a res folder, rewriting the aapt2-only forms that aapt v1 does not read."""
    for root, _, files in os.walk(src_res):
        rel_dir = os.path.relpath(root, src_res)
        top = rel_dir.split(os.sep)[0]
        if top.startswith("navigation"):
            rel_dir = rel_dir.replace("navigation", "xml", 1)
        for f in files:
            s = os.path.join(root, f)
            d = os.path.join(dst_res, rel_dir, f)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy2(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            if top.startswith("values"):
                text = ID_TAG.sub('<item type="id" name=', text)
                text = ANDROID_ATTR_FORMAT.sub(r"\1", text)
                text = ANDROID_ATTR_FORMAT2.sub(r"\1\2", text)
            else:
                text = text.replace('"@id/', '"@+id/')
            text = text.replace("@navigation/", "@xml/")
            open(d, "w", encoding="utf-8").write(text)


def read_symbols(path):
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, symbols, app_symbols, out_root):
    by_type = {}
    for (typ, name), (jtype, value) in symbols.items():
        jtype2, value2 = app_symbols.get((typ, name), (jtype, None))
        if value2 is None:
            value2 = "{ }" if jtype == "int[]" else ("0" if typ != "styleable" else value)
        by_type.setdefault(typ, []).append((jtype2, name, value2))
    lines = ["/* Written by tools/android_res.py from aapt's symbols. */", f"package {package};", "",
             "public final class R {"]
    for typ in sorted(by_type):
        lines.append(f"    public static final class {typ} {{")
        for jtype, name, value in sorted(by_type[typ], key=lambda e: e[1]):
            lines.append(f"        public static final {jtype} {name} = {value};")
        lines.append("    }")
    lines.append("}")
    d = os.path.join(out_root, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def aar_package(aar_dir):
    manifest = os.path.join(aar_dir, "AndroidManifest.xml")
    if not os.path.isfile(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def link_resources(aars):
    android = os.path.join(T, "android")
    gen = os.path.join(T, "generated-sources", "aapt")
    manifest = os.path.join(BASE, "src/main/AndroidManifest.xml")
    inputs = hashlib.sha256()
    for root in [os.path.join(BASE, "src/main/res"), os.path.join(BASE, "src/main/assets")]:
        for r, _, files in sorted(os.walk(root)):
            for f in sorted(files):
                p = os.path.join(r, f)
                inputs.update(p.encode())
                inputs.update(open(p, "rb").read())
    inputs.update(open(manifest, "rb").read())
    inputs.update(" ".join(aars).encode())
    inputs.update(open(__file__, "rb").read())
    stamp = os.path.join(android, "inputs.sha256")
    if os.path.isfile(stamp) and open(stamp).read() == inputs.hexdigest() and os.path.isdir(gen):
        return
    shutil.rmtree(android, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_res = os.path.join(android, "res")
    os.makedirs(app_res)
    if os.path.isdir(os.path.join(BASE, "src/main/res")):
        rewrite_res(os.path.join(BASE, "src/main/res"), app_res)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", app_res]
    libs = []
    for i, aar in enumerate(aars):
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            staged = os.path.join(android, "lib-res", str(i))
            rewrite_res(res, staged)
            cmd += ["-S", staged]
        if os.path.isfile(os.path.join(aar, "R.txt")):
            libs.append(aar)
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", android,
            "-F", os.path.join(android, "resources.ap_")]
    subprocess.run(cmd, check=True)
    # The app's Manifest class (its permission names) is checked in with the sources.
    generated_manifest = os.path.join(gen, *APP_PACKAGE.split("."), "Manifest.java")
    if os.path.isfile(generated_manifest):
        os.remove(generated_manifest)
    app_symbols = read_symbols(os.path.join(android, "R.txt"))
    done = {APP_PACKAGE}
    for aar in libs:
        pkg = aar_package(aar)
        if pkg and pkg not in done:
            done.add(pkg)
            write_r(pkg, read_symbols(os.path.join(aar, "R.txt")), app_symbols, gen)
    for pkg in SOURCE_R_PACKAGES:
        write_r(pkg, app_symbols, app_symbols, gen)
    open(stamp, "w").write(inputs.hexdigest())


def main():
    stage_sources()
    classes = os.path.join(T, "classes")
    test_classes = os.path.join(T, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = unpack_aars("main", classes)
    unpack_aars("test", test_classes, {os.path.basename(a) for a in main_aars})
    link_resources(main_aars)
    props = os.path.join(test_classes, "com/android/tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={BASE}/src/main/AndroidManifest.xml\n")
        f.write(f"android_resource_apk={T}/android/resources.ap_\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
