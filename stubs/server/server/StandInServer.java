// Stand-in for the certificate backend (which can't be had here), not the real server: serves config, keys and data files, and issues signed QR texts.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator;
import com.fasterxml.jackson.dataformat.cbor.databind.CBORMapper;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.*;
import java.security.spec.ECGenParameterSpec;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.DeflaterOutputStream;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public class StandInServer {
  public final List<String> outdated = new CopyOnWriteArrayList<>();
  final List<Map<String, String>> keys = new CopyOnWriteArrayList<>();
  static final ObjectMapper JSON = new ObjectMapper(), CBOR = new CBORMapper();
  final File dir;
  final KeyPair signer;
  final byte[] kid;
  HttpServer http;

  interface W { void w(CBORGenerator g) throws IOException; }

  public StandInServer(File dataDir) throws Exception {
    dir = dataDir;
    signer = pair();
    kid = cert(signer, true);
  }

  static KeyPair pair() throws Exception {
    KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
    g.initialize(new ECGenParameterSpec("secp256r1"));
    return g.generateKeyPair();
  }

  byte[] cert(KeyPair k, boolean list) throws Exception {
    X500Name n = new X500Name("CN=Stand-in signer");
    byte[] c = new JcaX509v3CertificateBuilder(n, BigInteger.valueOf(System.nanoTime()), new Date(0), new Date(1L << 42), n, k.getPublic())
        .build(new JcaContentSignerBuilder("SHA256withECDSA").build(k.getPrivate())).getEncoded();
    byte[] id = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(c), 8);
    Base64.Encoder e = Base64.getEncoder();
    if (list) keys.add(Map.of("kid", e.encodeToString(id), "certificate", e.encodeToString(c)));
    return id;
  }

  String base() {
    return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
  }

  public String start() throws IOException {
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    http.createContext("/", x -> {
      String p = x.getRequestURI().getPath().substring(1), b = base(), t = "application/json";
      File f = new File(dir, p + ".json");
      byte[] r = null;
      if (p.equals("config")) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String s : new String[] {"keys=keys", "rules=rules", "valueSets=valuesets", "countries=countries", "privacyUrl=privacy"})
          m.put(s.split("=")[0], b + s.split("=")[1]);
        m.put("outdatedVersions", outdated);
        r = JSON.writeValueAsBytes(m);
      } else if (p.equals("keys")) r = JSON.writeValueAsBytes(keys);
      else if (p.matches("rules|valuesets|countries") && f.isFile()) r = Files.readAllBytes(f.toPath());
      else if (p.equals("privacy")) {
        t = "text/html";
        r = "<html><body><h1>Privacy</h1><p>Stand-in backend: no personal data is sent.</p></body></html>".getBytes("UTF-8");
      }
      x.getResponseHeaders().set("Content-Type", t);
      x.sendResponseHeaders(r == null ? 404 : 200, r == null ? -1 : r.length);
      if (r != null) x.getResponseBody().write(r);
      x.close();
    });
    http.start();
    return base() + "config";
  }

  public void stop() {
    http.stop(0);
  }

  public void addKey() throws Exception {
    cert(pair(), true);
  }

  public void dropKey(int index) {
    keys.remove(index);
  }

  static byte[] cbor(W w) throws IOException {
    ByteArrayOutputStream o = new ByteArrayOutputStream();
    CBORGenerator g = (CBORGenerator) CBOR.createGenerator(o);
    w.w(g);
    g.close();
    return o.toByteArray();
  }

  public String issue(String payloadJson, long issuedAt, long expiration, boolean listedKey) throws Exception {
    JsonNode p = JSON.readTree(payloadJson);
    String co = "XX";
    for (String s : new String[] {"v", "t", "r"}) {
      JsonNode c = p.path(s).path(0).path("co");
      if (c.isTextual()) { co = c.asText(); break; }
    }
    String iss = co;
    KeyPair k = listedKey ? signer : pair();
    byte[] id = listedKey ? kid : cert(k, false);
    byte[] cwt = cbor(g -> {
      g.writeStartObject(null, 4);
      g.writeFieldId(1); g.writeString(iss);
      g.writeFieldId(4); g.writeNumber(expiration);
      g.writeFieldId(6); g.writeNumber(issuedAt);
      g.writeFieldId(-260); g.writeStartObject(null, 1); g.writeFieldId(1); g.writeTree(p); g.writeEndObject();
      g.writeEndObject();
    });
    byte[] prot = cbor(g -> {
      g.writeStartObject(null, 2);
      g.writeFieldId(1); g.writeNumber(-7);
      g.writeFieldId(4); g.writeBinary(id);
      g.writeEndObject();
    });
    Signature s = Signature.getInstance("SHA256withECDSA");
    s.initSign(k.getPrivate());
    s.update(CBOR.writeValueAsBytes(List.of("Signature1", prot, new byte[0], cwt)));
    byte[] d = s.sign(), rs = new byte[64];
    for (int i = 0, o = 4; i < 2; i++, o += d[o - 1] + 2) {
      int n = d[o - 1], m = Math.min(n, 32);
      System.arraycopy(d, o + n - m, rs, 32 * i + 32 - m, m);
    }
    byte[] cose = cbor(g -> { g.writeTag(18); g.writeObject(List.of(prot, Map.of(), cwt, rs)); });
    ByteArrayOutputStream z = new ByteArrayOutputStream();
    try (OutputStream o = new DeflaterOutputStream(z)) { o.write(cose); }
    byte[] b = z.toByteArray();
    String a = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";
    StringBuilder q = new StringBuilder("HC1:");
    for (int i = 0; i < b.length; i += 2) {
      int v = b[i] & 255, n = 2;
      if (i + 1 < b.length) { v = v * 256 + (b[i + 1] & 255); n = 3; }
      for (int j = 0; j < n; j++, v /= 45) q.append(a.charAt(v % 45));
    }
    return q.toString();
  }
}
