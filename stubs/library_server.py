#!/usr/bin/env python3
"""Stand-in for the digital library server that the app is a client of, which can't be had here.

Usage: python3 stubs/library_server.py PORT
Listens on 127.0.0.1:PORT and serves the API under /api/v1/ and the files under /media/, every
answer computed from library_data.json beside this file. Keys are snake_case, the shapes are the
app's models (db.model). Thumbnails, audio and video uploads are absolute urls on this server;
document uploads are paths, which the app puts after the local server's address.
"""
import json
import os
import re
import sys
import zlib
import struct
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlparse

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "library_data.json")))
PAGE_SIZE = 6
KINDS = {"documents": "document", "audios": "audio", "videos": "video"}
FEEDBACK = []


def collection(item_id):
    return next(c for c in DATA["collections"] if c["id"] == item_id)


def page_of(items, page):
    return items[(page - 1) * PAGE_SIZE:page * PAGE_SIZE]


def pdf(title, pages):
    """A PDF of that many pages, each showing the title and its page number."""
    objects = ["<</Type/Catalog/Pages 2 0 R>>",
               "<</Type/Pages/Kids[%s]/Count %d>>" % (" ".join("%d 0 R" % (4 + 2 * i) for i in range(pages)), pages),
               "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"]
    for i in range(pages):
        text = "BT /F1 18 Tf 40 700 Td (%s - page %d) Tj ET" % (re.sub(r"[()\\]", "", title), i + 1)
        objects.append("<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 3 0 R>>>>/Contents %d 0 R>>" % (5 + 2 * i))
        objects.append("<</Length %d>>\nstream\n%s\nendstream" % (len(text), text))
    out, offsets = "%PDF-1.4\n", []
    for number, body in enumerate(objects, 1):
        offsets.append(len(out))
        out += "%d 0 obj\n%s\nendobj\n" % (number, body)
    xref = len(out)
    out += "xref\n0 %d\n0000000000 65535 f \n" % (len(objects) + 1) + "".join("%010d 00000 n \n" % o for o in offsets)
    out += "trailer\n<</Size %d/Root 1 0 R>>\nstartxref\n%d\n%%%%EOF\n" % (len(objects) + 1, xref)
    return out.encode("latin-1")


def png(seed):
    """A small image of one colour, told apart by the item's id."""
    colour = bytes([(seed * 67) % 200 + 40, (seed * 131) % 200 + 40, (seed * 29) % 200 + 40])
    raw = b"".join(b"\0" + colour * 32 for _ in range(40))
    chunk = lambda kind, body: struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 32, 40, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):

    def base(self):
        return "http://" + self.headers.get("Host", "127.0.0.1")

    def item(self, kind, raw):
        item = dict(raw, type=KINDS[kind], thumbnail="%s/media/thumbnails/%s.png" % (self.base(), raw["id"]))
        if kind == "documents":
            item["document_file_uploads"] = [{"upload": "/media/documents/%s.pdf" % raw["id"]}]
        elif kind == "audios":
            item["audio_upload"] = [{"upload": "%s/media/audios/%s.mp3" % (self.base(), raw["id"])}]
        else:
            item["videofileupload_set"] = [{"upload": "%s/media/videos/%s.mp4" % (self.base(), raw["id"])}]
        return item

    def items(self, kind):
        return [self.item(kind, raw) for raw in DATA[kind]]

    def send(self, status, body, content_type="application/json"):
        if content_type == "application/json":
            body = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        path, query = unquote(url.path), parse_qs(url.query)
        page = int(query.get("page", ["1"])[0])
        documents = self.items("documents")
        match = re.fullmatch(r"/api/v1/(documents|audios|videos)(?:/([^/]+))?/?", path)
        if match and match.group(2):
            found = [i for i in self.items(match.group(1)) if i["id"] == match.group(2)]
            return self.send(200, found[0]) if found else self.send(404, {"detail": "Not found."})
        if match:
            return self.send(200, {"results": page_of(self.items(match.group(1)), page)})
        if path == "/api/v1/featured-recent-popular":
            return self.send(200, {"files": [
                {"name": "Featured", "documents": [d for d in documents if d["featured"]]},
                {"name": "Popular", "documents": sorted(documents, key=lambda d: -d["view_count"])[:PAGE_SIZE]},
                {"name": "Recent", "documents": sorted(documents, key=lambda d: d["updated_date"], reverse=True)[:PAGE_SIZE]}]})
        if path == "/api/v1/completion/":
            text = query.get("suggest_text", [""])[0].lower()
            return self.send(200, [{"text": i["title"], "type": i["type"]}
                                   for kind in KINDS for i in self.items(kind) if text in i["title"].lower()])
        match = re.fullmatch(r"/api/v1/category/(.+)", path)
        if match:
            return self.send(200, [{"id": c["id"], "collection_name": c["collection_name"],
                                    "count": sum(d["collection"] == c["id"] for d in documents)}
                                   for c in DATA["collections"] if c["category"] == match.group(1)])
        match = re.fullmatch(r"/api/v1/collection/([^/]+)/items/?", path)
        if match:
            return self.send(200, {"results": page_of([d for d in documents if d["collection"] == match.group(1)], page)})
        match = re.fullmatch(r"/media/(documents|audios|videos|thumbnails)/([^/.]+)\.\w+", path)
        if match:
            folder, item_id = match.groups()
            if folder == "thumbnails":
                return self.send(200, png(int(item_id)), "image/png")
            found = [i for i in self.items(folder) if i["id"] == item_id]
            if not found:
                return self.send(404, {"detail": "Not found."})
            if folder == "documents":
                return self.send(200, pdf(found[0]["title"], int(found[0]["document_total_page"])), "application/pdf")
            # Robolectric's media player decodes nothing, so the media files only need to exist.
            return self.send(200, ("%s of %s\n" % (folder, found[0]["title"])).encode(), "audio/mpeg" if folder == "audios" else "video/mp4")
        self.send(404, {"detail": "Not found."})

    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        if self.path == "/api/v1/feedback/":
            if not body.get("email") or not body.get("suggestion"):
                return self.send(400, {"detail": "email and suggestion are required"})
            FEEDBACK.append({"id": len(FEEDBACK) + 1, "email": body["email"], "suggestion": body["suggestion"]})
            return self.send(201, FEEDBACK[-1])
        if self.path == "/api/v1/search/":
            return self.send(200, self.search(body))
        self.send(404, {"detail": "Not found."})

    def search(self, body):
        form = body.get("form_filter") or {}
        text = (body.get("search") or "").lower()
        names = {c["id"]: c["collection_name"] for c in DATA["collections"]}
        found = []
        for kind in KINDS:
            for item in self.items(kind):
                keywords = [k["keyword"] for k in item["keywords"]]
                if (text in item["title"].lower()
                        and (not form.get("type") or item["type"] in form["type"])
                        and (not form.get("collections") or names.get(item.get("collection")) in form["collections"]
                             or item.get("collection") in form["collections"])
                        and (not form.get("keywords") or set(keywords) & set(form["keywords"]))):
                    found.append(item)
        sort = {"updated_date": "updated_date", "title.keyword": "title", "view_count": "view_count"}.get(body.get("sort"))
        if sort:
            found.sort(key=lambda i: i[sort], reverse=body.get("order") == "desc")
        page = body.get("page") or 1
        return {"results": [{"type": i["type"], "source": {
                    "id": i["id"], "title": i["title"], "thumbnail": i["thumbnail"], "view_count": i["view_count"],
                    "document_authors": [a["name"] for a in i.get("document_authors", [])]}} for i in page_of(found, page)],
                "filters": {"keywords": [{"keyword": k} for k in sorted({k["keyword"] for i in found for k in i["keywords"]})]},
                "has_next_page": True if page * PAGE_SIZE < len(found) else None}


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
