// Stub bank server (not part of the app): the files it hands out - statement and receipt PDFs, Excel (XML
// spreadsheet) and CSV statements, banner images. Plain JDK, no libraries.
package bank;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Docs {

    private Docs() {
    }

    /** A table as aligned text lines (for a PDF in a fixed-width font). */
    static List<String> lines(List<String[]> table) {
        int[] width = new int[table.get(0).length];
        for (String[] row : table) {
            for (int i = 0; i < row.length; i++) {
                width[i] = Math.min(Math.max(width[i], row[i].length()), i == 1 ? 44 : 14);
            }
        }
        List<String> out = new ArrayList<>();
        for (String[] row : table) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < row.length; i++) {
                String cell = row[i].length() > width[i] ? row[i].substring(0, width[i]) : row[i];
                b.append(i >= 2 ? pad(cell, width[i], true) : pad(cell, width[i], false)).append("  ");
            }
            out.add(b.toString());
        }
        return out;
    }

    /** A PDF with a title and text lines in Courier, A4 pages. */
    static byte[] pdf(String title, List<String> lines) {
        List<String> all = new ArrayList<>();
        all.add(title);
        all.add("");
        for (String line : lines) {
            for (int i = 0; i < Math.max(1, line.length()); i += 100) {
                all.add(line.substring(i, Math.min(line.length(), i + 100)));
            }
        }
        List<String> objects = new ArrayList<>();
        int pages = (all.size() + 69) / 70;
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) {
            kids.append(4 + 2 * p).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder c = new StringBuilder("BT /F1 8 Tf 11 TL 30 806 Td\n");
            for (String line : all.subList(p * 70, Math.min(all.size(), p * 70 + 70))) {
                c.append('(').append(escape(line)).append(") Tj T*\n");
            }
            c.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** An Excel workbook (XML spreadsheet 2003) with the title in the first row. */
    static byte[] xls(String title, List<String[]> table) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n"
                + "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n"
                + "<Worksheet ss:Name=\"Statement\"><Table>\n<Row><Cell><Data ss:Type=\"String\">" + xmlText(title) + "</Data></Cell></Row>\n");
        for (String[] row : table) {
            x.append("<Row>");
            for (String cell : row) {
                boolean number = cell.matches("-?[0-9]+(\\.[0-9]+)?");
                x.append("<Cell><Data ss:Type=\"").append(number ? "Number" : "String").append("\">").append(xmlText(cell)).append("</Data></Cell>");
            }
            x.append("</Row>\n");
        }
        x.append("</Table></Worksheet></Workbook>\n");
        return x.toString().getBytes(StandardCharsets.UTF_8);
    }

    static byte[] csv(List<String[]> table) {
        StringBuilder c = new StringBuilder();
        for (String[] row : table) {
            for (int i = 0; i < row.length; i++) {
                String cell = row[i];
                c.append(i == 0 ? "" : ",").append(cell.matches(".*[\",\\n].*") ? "\"" + cell.replace("\"", "\"\"") + "\"" : cell);
            }
            c.append("\r\n");
        }
        return c.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A 720x300 PNG banner: a horizontal gradient from the colour ("#rrggbb") to white. */
    static byte[] banner(String color) throws Exception {
        int w = 720, h = 300, rgb = Integer.parseInt(color.substring(1), 16);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    for (int shift = 16; shift >= 0; shift -= 8) {
                        int c = (rgb >> shift) & 0xff;
                        z.write(c + (255 - c) * x / (w * 2));
                    }
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private static String pad(String s, int width, boolean right) {
        StringBuilder b = new StringBuilder();
        for (int i = s.length(); i < width; i++) {
            b.append(' ');
        }
        return right ? b + s : s + b;
    }

    private static String escape(String line) {
        StringBuilder b = new StringBuilder();
        for (char ch : line.replace("\u20B9", "Rs.").toCharArray()) {
            if (ch == '(' || ch == ')' || ch == '\\') {
                b.append('\\');
            }
            b.append(ch < 256 ? ch : '?');
        }
        return b.toString();
    }

    private static String xmlText(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
