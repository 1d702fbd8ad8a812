"""Stand-in for the recycling service's backend, written for local runs and tests.

It listens on 127.0.0.1 only and keeps everything in memory: a small seed (one account, two
housing estates with their building/unit/floor/door hierarchy, card holders and devices) is built
at start, and every answer is computed from that store and the request.

    python3 stubs/server/server.py --port 8090    # --port 0 picks a free port

Each call is an HTTP POST with a form-urlencoded body (query-string fields are accepted too) and is
answered with HTTP 200 JSON {"result", "code", "msg", "content"} (+ "total" for pages).
Tokens expire after TOKEN_TTL seconds (environment, default 86400).
"""
import argparse
import json
import os
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

NAMES = [("王秀英", 1), ("李建国", 0), ("张伟", 0), ("刘洋", 0), ("陈静", 1), ("杨帆", 0), ("赵磊", 0),
         ("黄丽", 1), ("周杰", 0), ("吴敏", 1), ("徐强", 0), ("孙丽娟", 1), ("胡军", 0), ("朱红梅", 1),
         ("高峰", 0), ("林晓燕", 1), ("何平", 0), ("郭丹", 1), ("马超", 0), ("罗婷", 1), ("梁志刚", 0),
         ("宋佳", 1), ("郑浩", 0)]
SEXES = {"0": "男", "1": "女"}
STATES = [{"DicKey": "1", "DicValue": "户主"}, {"DicKey": "2", "DicValue": "家庭成员"}]
DEVICE_NAMES = ["分类桶", "兑换机", "发袋机", "一体机"]
BUILDS, UNITS, FLOORS, DOORS_PER_FLOOR = 2, 2, 6, 2


class Fail(Exception):
    def __init__(self, msg, code="error"):
        super().__init__(msg)
        self.code, self.msg = code, msg


def dic(key, value):
    return {"DicKey": key, "DicValue": value}


def stamp(t):
    return time.strftime("%Y-%m-%dT%H:%M:%S", time.localtime(t)), time.strftime("%Y-%m-%d %H:%M", time.localtime(t))


class Store:
    def __init__(self, ttl):
        self.ttl = ttl
        self.lock = threading.Lock()
        self.accounts = {"13800000000": {"PassWord": "123456", "UserName": "张三", "Houses": ["1", "2"]}}
        self.houses = {"1": {"Name": "阳光小区", "Address": "上海市浦东新区阳光路88号"},
                       "2": {"Name": "绿洲花园", "Address": "上海市闵行区绿洲路16号"}}
        self.tokens = {}  # token -> (phone, issued at)
        self.doors = {}  # "house-build-unit-floor0n" -> door record
        for h in self.houses:
            for b in range(1, BUILDS + 1):
                for u in range(1, UNITS + 1):
                    for f in range(1, FLOORS + 1):
                        for d in range(1, DOORS_PER_FLOOR + 1):
                            key = "%s-%d-%d-%d0%d" % (h, b, u, f, d)
                            self.doors[key] = {"Key": key, "Name": "%d0%d室" % (f, d), "HouseId": h,
                                               "SubBuild": str(b), "UnitNo": str(u), "Floor": str(f)}
        self.holders, self.next_id = [], 1
        base = time.mktime((2024, 6, 1, 10, 0, 0, 0, 0, -1))
        doors = list(self.doors.values())
        for i, (name, sex) in enumerate(NAMES):  # seed newest first
            door = doors[(i * 17) % len(doors)]
            state = "2" if i % 3 == 2 else "1"
            self.holders.append(self.make_holder(door, name, "13%d%08d" % ((5 + i) % 10, (i * 7919 + 1234567) % 10 ** 8),
                                                 None, "JW2024%04d" % (i + 1), str(sex), state,
                                                 (i * 37 + 12) % 500, base - i * 86400 * 3 - i * 3600))
        self.devices = []
        for i in range(23):
            h = str(i % 2 + 1)
            self.devices.append({"Id": str(i + 1), "EquipmentNo": "SB%04d" % (i + 1),
                                 "EquipmentName": DEVICE_NAMES[i % 4], "HouseName": self.houses[h]["Name"],
                                 "Address": "%s%d栋旁" % (self.houses[h]["Address"], i // 2 % BUILDS + 1),
                                 "RecodeStateStr": "离线" if i % 5 == 4 else "在线", "HouseId": h})

    def make_holder(self, door, name, phone, identity, entity_no, sex, state, points, created):
        house = self.houses[door["HouseId"]]
        place = "%s栋%s单元%s" % (door["SubBuild"], door["UnitNo"], door["Name"])
        create_time, create_str = stamp(created)
        holder = {"Id": str(self.next_id), "Name": name, "Phone": phone, "IdentityCard": identity,
                  "EntityNo": entity_no, "Points": points, "HouseId": door["HouseId"], "HouseName": house["Name"],
                  "HouseAddress": house["Address"] + place, "DoorId": door["Key"], "SubBuild": door["SubBuild"],
                  "UnitNo": door["UnitNo"], "DoorCard": door["Key"], "DoorAddress": house["Name"] + place,
                  "CreateTime": create_time, "CreateTimeStr": create_str, "RecodeState": int(state),
                  "RecodeStateStr": next(s["DicValue"] for s in STATES if s["DicKey"] == state),
                  "CompanyId": "1", "QrcodePath": None, "SexStr": SEXES[sex]}
        self.next_id += 1
        return holder

    # --- helpers -------------------------------------------------------------------------------
    def user(self, q):
        token = q.get("AccessToken", "").strip()
        if not token:
            raise Fail("未登录", "20001")
        if token not in self.tokens:
            raise Fail("请重新登陆", "20002")
        phone, issued = self.tokens[token]
        if time.time() - issued > self.ttl:
            raise Fail("登录已过期", "20003")
        return self.accounts[phone]

    def house_list(self, account):
        return [dic(h, self.houses[h]["Name"]) for h in account["Houses"]]

    def scope(self, account, q, fields):
        """Doors of q's HouseId narrowed by each of `fields`; a level that matches nothing fails."""
        if q.get("HouseId", "") not in account["Houses"]:
            raise Fail("小区不存在")
        doors = [d for d in self.doors.values() if d["HouseId"] == q["HouseId"]]
        for field in fields:
            doors = [d for d in doors if d[field] == q.get(field, "")]
            if not doors:
                raise Fail({"SubBuild": "楼栋不存在", "UnitNo": "单元不存在", "Floor": "楼层不存在"}[field])
        return doors

    @staticmethod
    def levels(doors, field, suffix):
        keys = sorted({d[field] for d in doors}, key=int)
        return [dic(k, k + suffix) for k in keys]

    @staticmethod
    def page(q, items, key, fields):
        try:
            limit, page = int(q.get("Limit", "")), int(q.get("Page", ""))
        except ValueError:
            raise Fail("分页参数错误")
        if limit < 1 or page < 1:
            raise Fail("分页参数错误")
        if key:
            items = [it for it in items if any(key in str(it[f]) for f in fields)]
        return items[(page - 1) * limit:page * limit], len(items)

    # --- endpoints: each returns (msg, content) or (msg, content, total) --------------------------
    def login(self, q):
        account = self.accounts.get(q.get("Phone", "").strip())
        if account is None:
            raise Fail("账号不存在")
        if q.get("PassWord", "") != account["PassWord"]:
            raise Fail("密码错误")
        token = uuid.uuid4().hex
        self.tokens[token] = (q["Phone"].strip(), time.time())
        return "登录成功", {"AccessToken": token, "HouseList": self.house_list(account)}

    def user_info(self, q):
        account = self.user(q)
        phone = next(p for p, a in self.accounts.items() if a is account)
        return "获取成功", {"Phone": phone, "UserName": account["UserName"], "HouseList": self.house_list(account)}

    def house_select(self, q):
        return "获取成功", self.house_list(self.user(q))

    def state_select(self, q):
        self.user(q)
        return "获取成功", STATES

    def build_select(self, q):
        return "获取成功", self.levels(self.scope(self.user(q), q, []), "SubBuild", "栋")

    def unit_select(self, q):
        return "获取成功", self.levels(self.scope(self.user(q), q, ["SubBuild"]), "UnitNo", "单元")

    def floor_select(self, q):
        return "获取成功", self.levels(self.scope(self.user(q), q, ["SubBuild", "UnitNo"]), "Floor", "层")

    def door_select(self, q):
        fields = ["SubBuild", "UnitNo"] + (["Floor"] if q.get("Floor") else [])
        return "获取成功", [dic(d["Key"], d["Name"]) for d in self.scope(self.user(q), q, fields)]

    def holder_page(self, q):
        houses = self.user(q)["Houses"]
        mine = [h for h in self.holders if h["HouseId"] in houses]
        return ("获取成功",) + self.page(q, mine, q.get("Key", "").strip(), ["Name", "Phone", "EntityNo"])

    def device_page(self, q):
        houses = self.user(q)["Houses"]
        mine = [{k: v for k, v in d.items() if k != "HouseId"} for d in self.devices if d["HouseId"] in houses]
        return ("获取成功",) + self.page(q, mine, q.get("Key", "").strip(), ["EquipmentNo", "EquipmentName", "Address"])

    def save_holder(self, q):
        account = self.user(q)
        v = {k: q.get(k, "").strip() for k in ("HouseId", "SubBuild", "UnitNo", "Floor", "DoorId", "Name",
                                                 "Phone", "IdentityCard", "EntityNo", "Sex", "RecodeState")}
        if not all(v[k] for k in ("Name", "Phone", "EntityNo", "HouseId", "DoorId")):
            raise Fail("信息不完整")
        door = self.doors.get(v["DoorId"])
        if v["HouseId"] not in account["Houses"]:
            raise Fail("小区不存在")
        if door is None or any(v[k] and v[k] != door[k] for k in ("HouseId", "SubBuild", "UnitNo", "Floor")):
            raise Fail("门牌不存在")
        sex, state = v["Sex"] or "0", v["RecodeState"] or "1"
        if sex not in SEXES:
            raise Fail("性别错误")
        if state not in {s["DicKey"] for s in STATES}:
            raise Fail("状态错误")
        if any(h["EntityNo"] == v["EntityNo"] for h in self.holders):
            raise Fail("卡号已存在")
        holder = self.make_holder(door, v["Name"], v["Phone"], v["IdentityCard"] or None, v["EntityNo"],
                                  sex, state, 0, time.time())
        self.holders.insert(0, holder)
        return "保存成功", holder

    def submit_weight(self, q):
        houses = self.user(q)["Houses"]
        try:
            weight = float(q.get("Weight", ""))
        except ValueError:
            raise Fail("重量错误")
        if not 0 < weight < float("inf"):
            raise Fail("重量错误")
        holder = next((h for h in self.holders if h["Id"] == q.get("Id", "") and h["HouseId"] in houses), None)
        if holder is None:
            raise Fail("用户不存在")
        holder["Points"] += round(weight * 10)
        return "提交成功", holder


ROUTES = {"/Public/ManageLogin": Store.login, "/Manage/GetUserInfo": Store.user_info,
          "/App/GetHouseSelect": Store.house_select, "/App/GetDoorUserRecodeStateSelect": Store.state_select,
          "/App/GetHouseSubBuildSelect": Store.build_select, "/App/GetHouseUnitNoSelect": Store.unit_select,
          "/App/GetHouseFloorSelect": Store.floor_select, "/App/GetHouseDoorCardSelect": Store.door_select,
          "/App/GetDoorUserPageList": Store.holder_page, "/App/GetEquipmentPageList": Store.device_page,
          "/App/SaveHouseDoorUser": Store.save_holder, "/Manage/SaveArtificialRecovery": Store.submit_weight}


class Handler(BaseHTTPRequestHandler):
    store = None

    def log_message(self, *args):
        pass

    def reply(self, status, body):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        url = urlsplit(self.path)
        route = ROUTES.get(url.path.rstrip("/"))
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8", "replace") if length > 0 else ""
        if route is None:
            return self.reply(404, {"result": False, "code": "error", "msg": "接口不存在"})
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        q.update({k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()})
        try:
            with self.store.lock:
                out = route(self.store, q)
        except Fail as e:
            return self.reply(200, {"result": False, "code": e.code, "msg": e.msg, "content": None})
        answer = {"result": True, "code": "ok", "msg": out[0], "content": out[1]}
        if len(out) > 2:
            answer["total"] = out[2]
        self.reply(200, answer)

    def do_GET(self):
        self.reply(404, {"result": False, "code": "error", "msg": "接口不存在"})


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8090, help="port on 127.0.0.1 (0 = any free port)")
    args = parser.parse_args()
    Handler.store = Store(float(os.environ.get("TOKEN_TTL", "86400")))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
