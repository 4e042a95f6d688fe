#!/usr/bin/env python3
"""Android part of the Maven build, run by antrun at generate-sources.

Jetifies the AARs built against the old support library, unpacks every AAR's classes into
target/classes (test AARs into target/test-classes), rewrites the library resources so that
Debian's aapt 1 reads them, runs aapt to make R.java and the resource apk, and writes the
config that Robolectric reads. Usage: android.py <target dir> <framework-res.apk>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

target, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
main = os.path.join(base, "src", "main")
unpacked = os.path.join(target, "aar")


def jetify(aars):
    """Returns the AAR list with the support-library ones replaced by jetified copies."""
    old = [a for a in aars if uses_support_library(a)]
    out = os.path.join(target, "jetified")
    os.makedirs(out, exist_ok=True)
    pairs = [(a, os.path.join(out, os.path.basename(a))) for a in old]
    todo = [p for p in pairs if not os.path.exists(p[1])]
    if todo:
        cp = os.pathsep.join(glob.glob(os.path.join(target, "jetifier", "*.jar")))
        subprocess.run(["java", "-cp", cp, os.path.join(base, "build", "Jetify.java")]
                       + [f for p in todo for f in p], check=True)
    done = dict(pairs)
    return [done.get(a, a) for a in aars]


def uses_support_library(aar):
    """True for an AAR whose classes refer to the old support library without holding it."""
    import io
    with zipfile.ZipFile(aar) as z:
        if "classes.jar" not in z.namelist():
            return False
        with zipfile.ZipFile(io.BytesIO(z.read("classes.jar"))) as jar:
            names = jar.namelist()
            if any(n.startswith("android/support/") for n in names):
                return False
            return any(b"android/support/" in jar.read(n) for n in names if n.endswith(".class"))


def unpack_classes(jar_bytes, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as z:
        for name in z.namelist():
            if name.startswith("META-INF") or name.endswith("/") or name == "module-info.class":
                continue
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(name))


def unpack(aar, classes_dir):
    """Unzips classes and jars to classes_dir; returns (res dir or None, manifest package)."""
    name = os.path.splitext(os.path.basename(aar))[0]
    dest = os.path.join(unpacked, name)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
            unpack_classes(z.read(jar), classes_dir)
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return None, package
        if not os.path.isdir(dest):
            for n in res:
                folder = n.split("/")[1]
                if re.search(r"-v(\d+)", folder) and int(re.search(r"-v(\d+)", folder).group(1)) >= 30:
                    continue
                path = os.path.join(dest, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(z.read(n))
            rewrite_res(os.path.join(dest, "res"))
    return os.path.join(dest, "res"), package


def rewrite_res(res):
    """The rewrites aapt 1 needs on library resources."""
    ids = set()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                     r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
        else:
            ids.update(re.findall(r'"@\+id/([^"]+)"', new))
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)
    if ids:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "zz_forward_ids.xml"), "w") as f:
            f.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids))
                    + "</resources>\n")


def main_():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    aars = jetify(sorted(glob.glob(os.path.join(target, "aars", "*.aar"))))
    res_dirs, packages = [], []
    for aar in aars:
        res, package = unpack(aar, classes)
        if res:
            res_dirs.append(res)
        if package not in packages and package != "com.calnenia.taobu":
            packages.append(package)
    for aar in sorted(glob.glob(os.path.join(target, "test-aars", "*.aar"))):
        unpack(aar, test_classes)

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(main, "AndroidManifest.xml"), "-I", framework,
           "-S", os.path.join(main, "res")]
    if os.path.isdir(os.path.join(main, "assets")):
        cmd += ["-A", os.path.join(main, "assets")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["--extra-packages", ":".join(packages), "-J", gen, "-F", apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("aapt failed:\n" + result.stdout + result.stderr)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(main, 'AndroidManifest.xml')}\n"
                f"android_resource_apk={apk}\n"
                "android_custom_package=com.calnenia.taobu\n")


main_()
