#!/usr/bin/env python3
# A stand-in for the TVmaze REST API, for tests that run without internet: it serves the app's data
# from a JSON file, with the real TVmaze field names and shapes, plus solid-colour placeholder PNGs.
#
# Usage: python3 tvmaze_stub.py DATA.json [--port N]
#   Listens on 127.0.0.1 (port N, or a free one), prints "http://127.0.0.1:PORT" as its first
#   stdout line, and serves until killed.
# Paths: /shows/{id}, /shows/{id}/seasons, /shows/{id}/episodes, /shows/{id}/cast,
#   /seasons/{id}/episodes, /search/shows?q=..., /people/{id}/castcredits[?embed=show], and every
#   image path the data names. A repeated query parameter counts by its last value.
#
# Data format (optional keys in brackets; image values are paths such as "posters/1.png"):
# {"people": [{"id", "name", [image], [country], [birthday], [deathday], [gender]}],
#  "shows":  [{"id", "name", [type], [language], [genres], [status], [runtime], [premiered],
#              [ended], [officialSite], [schedule {"time","days"}], [rating: number],
#              [weight], [network | webChannel: {"id","name","country":{"name","code","timezone"}}],
#              [externals], [image], [summary], [updated],
#              "seasons": [{"id", [number], [name], [image], [summary], [premiereDate], [endDate],
#                           "episodes": [{"id", "name", [number], [airdate], [airtime], [runtime],
#                                         [image], [summary]}]}],
#              "cast": [{"person": PERSON_ID, "character": NAME, [characterId], [characterImage]}]}]}
# Derived: season number = position + 1, episode number = position + 1, airtime = the show's
# schedule time, runtime = the show's runtime, airstamp from airdate + airtime in the network's
# time zone, season premiere/end dates, episodeOrder and network from the episodes and the show,
# show premiered = first airdate, ended = last airdate when status is Ended, characterId = show
# id * 100 + position + 1, urls, _links and absolute image urls from the server's own base URL.
import json, os, re, sys, datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs
from zoneinfo import ZoneInfo

HERE = os.path.dirname(os.path.abspath(__file__))
BASE = ""      # "http://127.0.0.1:PORT", set at start
DATA = {}      # the loaded data file
IMAGES = {}    # image path named by the data -> kind (poster, season, episode, person, character)


def link(path): return {"href": BASE + path}


def image(path, kind):
    if not path: return None
    IMAGES[path] = kind
    return {"medium": BASE + "/" + path, "original": BASE + "/" + path}


def slug(name): return re.sub(r"[^a-z0-9]+", "-", name.lower()).strip("-")


def channel(show): return show.get("network") or show.get("webChannel") or {}


def airstamp(show, date, time):
    if not date: return None
    tz = (channel(show).get("country") or {}).get("timezone") or "UTC"
    local = datetime.datetime.fromisoformat(date + "T" + (time or "00:00"))
    return local.replace(tzinfo=ZoneInfo(tz)).astimezone(datetime.timezone.utc).isoformat()


def episode_json(show, season, ep, ep_index):
    time = ep.get("airtime", (show.get("schedule") or {}).get("time", ""))
    return {"id": ep["id"], "url": BASE + "/episodes/%d/%s" % (ep["id"], slug(ep["name"])),
            "name": ep["name"], "season": season.get("number", season["_index"] + 1),
            "number": ep.get("number", ep_index + 1), "type": "regular",
            "airdate": ep.get("airdate") or "", "airtime": time if ep.get("airdate") else "",
            "airstamp": airstamp(show, ep.get("airdate"), time),
            "runtime": ep.get("runtime", show.get("runtime")), "image": image(ep.get("image"), "episode"),
            "summary": ep.get("summary"), "_links": {"self": link("/episodes/%d" % ep["id"])}}


def episodes_of(show, season):
    return [episode_json(show, season, ep, i) for i, ep in enumerate(season.get("episodes", []))]


def all_episodes(show): return [e for s in show.get("seasons", []) for e in episodes_of(show, s)]


def season_json(show, season):
    dates = [e["airdate"] for e in episodes_of(show, season) if e["airdate"]]
    number = season.get("number", season["_index"] + 1)
    return {"id": season["id"], "url": BASE + "/seasons/%d/%s-season-%d" % (season["id"], slug(show["name"]), number),
            "number": number, "name": season.get("name", ""), "episodeOrder": len(season.get("episodes", [])),
            "premiereDate": season.get("premiereDate", min(dates, default=None)),
            "endDate": season.get("endDate", max(dates, default=None)),
            "network": show.get("network"), "webChannel": show.get("webChannel"),
            "image": image(season.get("image"), "season"), "summary": season.get("summary"),
            "_links": {"self": link("/seasons/%d" % season["id"])}}


def show_json(show):
    eps = [e for e in all_episodes(show) if e["airstamp"]]
    now = datetime.datetime.now(datetime.timezone.utc).isoformat()
    links = {"self": link("/shows/%d" % show["id"])}
    aired = [e for e in eps if e["airstamp"] <= now]
    upcoming = [e for e in eps if e["airstamp"] > now]
    if aired: links["previousepisode"] = link("/episodes/%d" % max(aired, key=lambda e: e["airstamp"])["id"])
    if upcoming: links["nextepisode"] = link("/episodes/%d" % min(upcoming, key=lambda e: e["airstamp"])["id"])
    return {"id": show["id"], "url": BASE + "/shows/%d/%s" % (show["id"], slug(show["name"])),
            "name": show["name"], "type": show.get("type", "Scripted"), "language": show.get("language", "English"),
            "genres": show.get("genres", []), "status": show.get("status", "Running"),
            "runtime": show.get("runtime"), "averageRuntime": show.get("runtime"),
            "premiered": show.get("premiered", min((e["airdate"] for e in eps), default=None)),
            "ended": show.get("ended", max((e["airdate"] for e in eps), default=None)
                              if show.get("status") == "Ended" else None), "officialSite": show.get("officialSite"),
            "schedule": show.get("schedule", {"time": "", "days": []}),
            "rating": {"average": show.get("rating")}, "weight": show.get("weight", 0),
            "network": show.get("network"), "webChannel": show.get("webChannel"), "dvdCountry": None,
            "externals": show.get("externals", {"tvrage": None, "thetvdb": None, "imdb": None}),
            "image": image(show.get("image"), "poster"), "summary": show.get("summary"),
            "updated": show.get("updated", DATA["_updated"]), "_links": links}


def person_json(person):
    return {"id": person["id"], "url": BASE + "/people/%d/%s" % (person["id"], slug(person["name"])),
            "name": person["name"], "country": person.get("country"), "birthday": person.get("birthday"),
            "deathday": person.get("deathday"), "gender": person.get("gender"),
            "image": image(person.get("image"), "person"), "_links": {"self": link("/people/%d" % person["id"])}}


def character_id(show, i, entry): return entry.get("characterId", show["id"] * 100 + i + 1)


def cast_json(show):
    people = {p["id"]: p for p in DATA.get("people", [])}
    out = []
    for i, entry in enumerate(show.get("cast", [])):
        cid = character_id(show, i, entry)
        character = {"id": cid, "url": BASE + "/characters/%d/%s" % (cid, slug(entry["character"])),
                     "name": entry["character"], "image": image(entry.get("characterImage"), "character"),
                     "_links": {"self": link("/characters/%d" % cid)}}
        out.append({"person": person_json(people[entry["person"]]), "character": character,
                    "self": False, "voice": False})
    return out


def castcredits(person_id, embed):
    out = []
    for show in DATA["shows"]:
        for i, entry in enumerate(show.get("cast", [])):
            if entry["person"] != person_id: continue
            credit = {"self": False, "voice": False, "_links": {
                "show": link("/shows/%d" % show["id"]),
                "character": link("/characters/%d" % character_id(show, i, entry))}}
            if embed: credit["_embedded"] = {"show": show_json(show)}
            out.append(credit)
    return out


def search(q):
    words = q.lower().split()
    if not words: return []
    hits = [s for s in DATA["shows"] if all(w in s["name"].lower() for w in words)]
    scored = [(round(min(1.0, len(" ".join(words)) / len(s["name"])), 4), s) for s in hits]
    scored.sort(key=lambda t: (-t[0], t[1]["id"]))
    return [{"score": score, "show": show_json(s)} for score, s in scored]


def answer(path, query):
    """Returns the JSON answer for an API path, or None when nothing is there."""
    shows = {s["id"]: s for s in DATA["shows"]}
    m = re.fullmatch(r"/shows/(\d+)(/seasons|/episodes|/cast)?/?", path)
    if m and int(m[1]) in shows:
        show = shows[int(m[1])]
        return {None: show_json, "/seasons": lambda s: [season_json(s, x) for x in s.get("seasons", [])],
                "/episodes": all_episodes, "/cast": cast_json}[m[2]](show)
    m = re.fullmatch(r"/seasons/(\d+)/episodes/?", path)
    if m:
        for show in DATA["shows"]:
            for season in show.get("seasons", []):
                if season["id"] == int(m[1]): return episodes_of(show, season)
    if re.fullmatch(r"/search/shows/?", path):
        return search(query.get("q", [""])[-1])
    m = re.fullmatch(r"/people/(\d+)/castcredits/?", path)
    if m and any(p["id"] == int(m[1]) for p in DATA.get("people", [])):
        embed = (query.get("embed") or query.get("embed[]") or [""])[-1] == "show"
        return castcredits(int(m[1]), embed)
    return None


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def send(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlsplit(self.path)
        try:
            result = answer(url.path, parse_qs(url.query, keep_blank_values=True))
        except Exception as e:  # a broken data file: answer, do not hang the client
            return self.send(500, json.dumps({"name": "Error", "message": repr(e), "status": 500}).encode(), "application/json")
        if result is not None:
            return self.send(200, json.dumps(result).encode(), "application/json")
        kind = IMAGES.get(url.path.lstrip("/"))
        if kind:
            with open(os.path.join(HERE, "images", kind + ".png"), "rb") as f:
                return self.send(200, f.read(), "image/png")
        self.send(404, json.dumps({"name": "Not Found", "message": "Page not found.", "code": 0,
                                   "status": 404}).encode(), "application/json")

    def log_message(self, *args):  # keep quiet: nobody may be reading stderr
        pass


def main():
    global BASE, DATA
    args = sys.argv[1:]
    port = 0
    if "--port" in args:
        i = args.index("--port")
        port = int(args[i + 1])
        del args[i:i + 2]
    if len(args) != 1: sys.exit("usage: tvmaze_stub.py DATA.json [--port N]")
    with open(args[0], encoding="utf-8") as f:
        DATA = json.load(f)
    DATA["_updated"] = int(os.path.getmtime(args[0]))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    BASE = "http://127.0.0.1:%d" % server.server_address[1]
    for show in DATA["shows"]:  # name every image once, so images answer before any JSON is asked
        for i, season in enumerate(show.get("seasons", [])):
            season["_index"] = i
        json.dumps([show_json(show), [season_json(show, s) for s in show.get("seasons", [])], cast_json(show)])
    for person in DATA.get("people", []):
        person_json(person)
    print(BASE, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
