/*
 * Round-trips data through Arquivo's files in the working directory: a registration, a saved
 * configuration, and prices read from a copy of the product list. Each test writes real files. The
 * configuration test relies on the file name built from the counter it passes. The price test
 * needs listaProdutos.xml in the base directory, taken from the basedir property or from two
 * levels up.
 */
package ferramentas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import classes.Produto;
import classes.Registro;
import principal.Tela;

class ArquivoTest {

	@Test
	void registroGravadoVoltaIgualComCamposVazios() {
		Registro registro = new Registro();
		registro.setTipoUsuario(1);
		registro.setPessoaFisicaJuridica(1);
		registro.setNome("José da Conceição");
		registro.setUf("SC");
		registro.setNumUltimaConfig(3);
		registro.setLucro(15);
		registro.setIdioma("Português");
		registro.setMoeda("US$");
		registro.setCotacaoDolar(5.1);
		// Fields left unset must come back as empty strings, not null.
		assertEquals(true, new Arquivo().gravarRegistro(registro));

		Registro lido = new Arquivo().buscarRegistro();
		assertEquals(1, lido.getTipoUsuario());
		assertEquals(1, lido.getPessoaFisicaJuridica());
		assertEquals("José da Conceição", lido.getNome());
		assertEquals("", lido.getCpfCnpj());
		assertEquals("", lido.getSenha());
		assertEquals("", lido.getEmailVendedorResponsavel());
		assertEquals("SC", lido.getUf());
		assertEquals(3, lido.getNumUltimaConfig());
		assertEquals(15, lido.getLucro());
		assertEquals("US$", lido.getMoeda());
		assertEquals(5.1, lido.getCotacaoDolar());
	}

	@Test
	void configuracaoGravadaVoltaComNulosEQuantidadeDeConjuntos() {
		Produto unidade = new Produto("002674-3", "Unidade", "Unidade", 10, 1, "UN", null, "");
		List<Produto> selecionados = new ArrayList<>(Arrays.asList(unidade, null, new Produto("003517-3", "Tubo", "Tubo", 5, 12.5f, "Mt", null, "")));
		// Counter 4 makes the file Configuracao5.configmax, which is read back below; the first
		// position is saved with the 6 sets, while the object in memory keeps its amount of 1.
		assertEquals(true, new Arquivo().gravarConfiguracao(selecionados, 6, 4));
		assertEquals(1, unidade.getQuantSolicitada());

		List<Produto> lidos = new Arquivo().lerConfiguracaoAnterior(Path.of("Configuracao5.configmax").toFile());
		assertEquals(3, lidos.size());
		assertEquals("002674-3", lidos.get(0).getCodigo());
		assertEquals(6, lidos.get(0).getQuantSolicitada());
		// A null position is written and read back as null, so the positions of later steps stay
		// in place.
		assertNull(lidos.get(1));
		assertEquals("003517-3", lidos.get(2).getCodigo());
		assertEquals(12.5f, lidos.get(2).getQuantSolicitada());
	}

	@Test
	void precosDaListaSeguemUfLucroEMoeda() throws Exception {
		Files.copy(Path.of(System.getProperty("basedir", "../..")).resolve("listaProdutos.xml"), Path.of("listaProdutos.xml"), StandardCopyOption.REPLACE_EXISTING);
		Document lista = new Arquivo().abrirListaProdutos();
		// 002943-2 is one of the codes whose stored price is final; 000473-1 is not
		double especial = Tela.precoDaLista("002943-2"), comum = Tela.precoDaLista("000473-1");

		// A code with a final stored price gets no profit; only SP adds 6%, and the UF match
		// ignores case.
		assertEquals(especial * 1.06, precoCalculado(lista, "002943-2", 20, "sp", "R$"), 1e-9);
		assertEquals(especial, precoCalculado(lista, "002943-2", 20, "PR", "R$"), 1e-9);
		// Ordinary codes take the profit factor (20 gives 1.2) and a UF factor of 1.12 for SP or
		// 1.03 for SC; RS adds none.
		assertEquals(comum * 1.12 * 1.2, precoCalculado(lista, "000473-1", 20, "SP", "R$"), 1e-9);
		assertEquals(comum * 1.03 * 1.2, precoCalculado(lista, "000473-1", 20, "SC", "R$"), 1e-9);
		assertEquals(comum * 1.2, precoCalculado(lista, "000473-1", 20, "RS", "R$"), 1e-9);
		// For US$ the price is multiplied by 0.9 and divided by the rate 4.95 less 0.3, so 100
		// becomes 100 × 1.2 × 0.9 / 4.65 = 23.2258, rounded to 23.23.
		assertEquals(Math.round(comum * 1.2 * 0.9 / (4.95 - 0.3) * 100) / 100.0, precoCalculado(lista, "000473-1", 20, "RS", "US$"), 1e-9);

		// the composition is priced even when the parent's code is not in the list; an unknown code is untouched
		Produto parte = new Produto("000473-1", "", "", 0, 2, "UN", null, "");
		Produto desconhecido = new Produto("999999-9", "Desconhecido", "Desconhecido", 7, 1, "UN", new ArrayList<>(Arrays.asList(parte)), "");
		// The null entry in the list must be skipped without error.
		new Arquivo().lerListaProdutosPassoAtual(lista, new ArrayList<>(Arrays.asList(desconhecido, null)), 20, "RS", "R$", 4.95);
		assertEquals(7, desconhecido.getValorUnitario());
		assertEquals("Desconhecido", desconhecido.getDescricao());
		assertEquals(comum * 1.2, parte.getValorUnitario(), 1e-9);
		assertEquals("União Inox 50MM", parte.getDescricao());
	}

	/**
	 * Prices a single product with amount 1 at a dollar rate of 4.95 and returns the value written
	 * back into it.
	 */
	private double precoCalculado(Document lista, String codigo, int lucro, String uf, String moeda) {
		Produto produto = new Produto(codigo, "", "", 0, 1, "UN", null, "");
		new Arquivo().lerListaProdutosPassoAtual(lista, new ArrayList<>(Arrays.asList(produto)), lucro, uf, moeda, 4.95);
		return produto.getValorUnitario();
	}
}
