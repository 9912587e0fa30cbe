#!/usr/bin/env python3
"""Copies src/main/java and stubs/ (when present) to OUT, less the files named in build/out-of-build.txt.
A line of that list is a path, a tab, and the reason the file stays out; '#' starts a comment line.
usage: sources.py BASEDIR OUT"""
import os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
skip = set()
for line in open(os.path.join(base, 'build', 'out-of-build.txt'), encoding='utf-8'):
    if line.strip() and not line.startswith('#'):
        skip.add(line.split('\t')[0].strip())
want = {}
for root in ('src/main/java', 'stubs'):
    for d, _, files in os.walk(os.path.join(base, root)):
        for f in files:
            src = os.path.join(d, f)
            rel = os.path.relpath(src, base)
            if f.endswith(('.java', '.kt')) and rel not in skip:
                want[os.path.relpath(src, os.path.join(base, root))] = src
for d, _, files in os.walk(out):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), out)
        if rel not in want:
            os.remove(os.path.join(d, f))
for rel, src in want.items():
    dst = os.path.join(out, rel)
    if not os.path.exists(dst) or os.path.getmtime(dst) < os.path.getmtime(src):
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(src, dst)
