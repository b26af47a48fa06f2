// Stand-in for org.jsoup.parser.TreeBuilder (not public) under the first commit's renamed name
// parser.TreeBuilder: parse(input, baseUri, parser) runs the parser's own tree builder, as Parser.parseInput does.
package parser;

import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

import java.io.Reader;

public final class TreeBuilder {
    public Document parse(Reader input, String baseUri, Parser parser) {
        return parser.parseInput(input, baseUri);
    }
}
