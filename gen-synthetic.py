#!/usr/bin/env python3
"""Writes the view accessors that kotlin-android-extensions generated: for each layout X in <layout dir>,
<out>/kotlinx/android/synthetic/main/X/X.kt with one extension property per view id on Activity and androidx
Fragment, and X/view/X.kt (package ...main.X.view, as the plugin keeps them) with one on View, each returning
findViewById typed by the XML tag (a custom view that is not in the build is typed View).
Usage (from build-res.sh, in the project root): gen-synthetic.py <layout dir> <out dir> <app package>"""
import os, re, sys, xml.etree.ElementTree as ET

layouts, out, pkg = sys.argv[1:4]
A = '{http://schemas.android.com/apk/res/android}'
ROOTS = ['target/src', 'stubs/java']


def view_type(el):
    tag = el.get('class') if el.tag == 'view' else el.tag
    if tag in ('include', 'fragment', 'merge') or not tag:
        return 'android.view.View'
    if '.' not in tag:
        if tag in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView'):
            return 'android.view.' + tag
        return ('android.webkit.' if tag == 'WebView' else 'android.widget.') + tag
    if tag.startswith('android.'):
        return tag
    path = tag.replace('.', '/')
    for r in ROOTS:
        for ext in ('.java', '.kt'):
            if os.path.isfile(os.path.join(r, path + ext)):
                src = open(os.path.join(r, path + ext), encoding='utf-8').read()
                generic = re.search(r'class\s+' + re.escape(tag.split('.')[-1]) + r'\s*<', src)
                return tag + ('<*>' if generic else '')
    return tag if os.path.isfile('target/classes/' + path + '.class') else 'android.view.View'


for name in sorted(os.listdir(layouts)) if os.path.isdir(layouts) else []:
    if not name.endswith('.xml'):
        continue
    layout = name[:-4]
    ids = {}
    for el in ET.parse(os.path.join(layouts, name)).iter():
        v = el.get(A + 'id', '')
        if v.startswith(('@+id/', '@id/')):
            ids.setdefault(v.split('/', 1)[1], view_type(el))
    for sub, recv in (('', {'Activity': 'findViewById', 'Fragment': 'view!!.findViewById'}), ('.view', {'View': 'findViewById'})):
        lines = ['@file:Suppress("UNCHECKED_CAST", "unused")', f'package kotlinx.android.synthetic.main.{layout}{sub}', '',
                 'import android.app.Activity', 'import android.view.View', 'import androidx.fragment.app.Fragment',
                 f'import {pkg}.R', '']
        lines += [f'val {r}.`{i}`: {t} get() = {f}(R.id.{i})' for i, t in ids.items() for r, f in recv.items()]
        d = os.path.join(out, 'kotlinx/android/synthetic/main', layout + sub.replace('.', '/'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, layout + '.kt'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
