#!/usr/bin/env python3
# Backend replacement: makes the sample content the app reads (settings, template zips, the fetch
# service's document) from plain placeholders; ffmpeg makes the images and the music.
# Usage: python3 stubs/backend/make_content.py [out_dir]   (default: target/backend)
import glob, json, os, shutil, subprocess, sys, tempfile, zipfile

BASE = "http://127.0.0.1:8765"
OUT = sys.argv[1] if len(sys.argv) > 1 else "target/backend"
# Two categories, three themes each; theme 2 of each category is premium.
CATEGORIES = [(1, "Love"), (2, "Birthday")]
THEMES = 3
COLORS = ["0xE53935", "0x1E88E5", "0x43A047", "0xFDD835", "0x8E24AA", "0xFB8C00"]
W, H = 360, 640


def ffmpeg(*args):
    subprocess.run(["ffmpeg", "-v", "error", "-y", *args], check=True)


def make_theme(cat, n, tmp):
    name = "cat%d_%d_theme" % (cat, n)
    src = os.path.join(tmp, name)
    os.makedirs(os.path.join(src, "images"))
    sizes = []
    for k in range(2):
        color = COLORS[(cat * THEMES + n + k) % len(COLORS)]
        ffmpeg("-f", "lavfi", "-i", "color=c=%s:s=%dx%d" % (color, W, H), "-frames:v", "1",
               os.path.join(src, "images", "img_%d.jpg" % k))
        sizes.append("%d#%d_%d" % (k, W, H))
    with open(os.path.join(src, "img.txt"), "w") as f:
        f.write("|".join(sizes))
    with open(os.path.join(src, "text.txt"), "w") as f:
        f.write("Happy %s|Theme %d" % (dict(CATEGORIES)[cat], n))
    data = {"v": "5.5.7", "w": W, "h": H, "fr": 25, "ip": 0, "op": 100, "nm": name,
            "assets": [{"id": "image_%d" % k, "w": W, "h": H, "u": "images/", "p": "img_%d.jpg" % k}
                       for k in range(2)], "layers": []}
    with open(os.path.join(src, "data.json"), "w") as f:
        json.dump(data, f)
    fonts = sorted(glob.glob("/usr/share/fonts/**/*.ttf", recursive=True), key=lambda p: "Sans.ttf" not in p)
    if fonts:
        os.makedirs(os.path.join(src, "font"))
        shutil.copy(fonts[0], os.path.join(src, "font", os.path.basename(fonts[0])))
    ffmpeg("-f", "lavfi", "-i", "sine=frequency=%d:duration=6" % (220 * cat + 110 * n),
           "-c:a", "libmp3lame", "-b:a", "64k", os.path.join(src, "music.mp3"))
    rel = "zenmetia/category_%d/%d_theme/%s.zip" % (cat, n, name)
    dest = os.path.join(OUT, rel)
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with zipfile.ZipFile(dest, "w") as z:
        for root, _, files in os.walk(src):
            for file in files:
                path = os.path.join(root, file)
                z.write(path, os.path.relpath(path, tmp))
    return BASE + "/" + rel


def main():
    os.makedirs(OUT, exist_ok=True)
    categories = []
    with tempfile.TemporaryDirectory() as tmp:
        for cat, name in CATEGORIES:
            themes = [{"link": make_theme(cat, n, tmp), "premium": n == 2} for n in range(1, THEMES + 1)]
            categories.append({"id": cat, "name": name, "size": len(themes), "themes": themes})
    settings = {"url": BASE, "admobbanner": "banner-local", "admobinterstitial": "interstitial-local",
                "admobnative": "native-local", "admobrewardads": "rewarded-local",
                "saveStaticCurrentTimeStamp": "3", "categories": categories}
    with open(os.path.join(OUT, "settings.json"), "w") as f:
        json.dump(settings, f, indent=1)
    fetch = {"username_ipsec": "demo", "password_ipsec": "demo-password",
             "ipsec_server": "127.0.0.1", "ikev2_alias": "Local test server"}
    with open(os.path.join(OUT, "fetch.json"), "w") as f:
        json.dump(fetch, f, indent=1)
    print("backend content in " + OUT)


main()
