#!/usr/bin/env python3
"""Rewrites README's table of files not yet in the build from the <exclude> entries of app/pom.xml."""
import collections, re

excludes = re.findall(r"<exclude>([^<]*)</exclude>", open("app/pom.xml").read())
count = collections.Counter(e.rsplit("/", 1)[0] for e in excludes)
rows = "".join(f"| `{folder}/` | {n} |\n" for folder, n in sorted(count.items()))
readme = open("README.md").read()
head, _, _ = readme.partition("| folder | files left out |\n|---|---|\n")
open("README.md", "w").write(head + "| folder | files left out |\n|---|---|\n" + rows)
